"""Unpacks each AAR of target/aar-files to target/aars/NAME/ and its classes.jar into target/classes."""
import os, sys, zipfile, io

target = sys.argv[1]
classes = os.path.join(target, "classes")
os.makedirs(classes, exist_ok=True)
for name in sorted(os.listdir(os.path.join(target, "aar-files"))):
    out = os.path.join(target, "aars", name[:-4])
    if os.path.isdir(out):
        continue
    with zipfile.ZipFile(os.path.join(target, "aar-files", name)) as aar:
        aar.extractall(out)
        for entry in aar.namelist():
            if entry == "classes.jar":
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for member in jar.namelist():
                        if not member.startswith("META-INF/") or member.endswith(".kotlin_module"):
                            jar.extract(member, classes)
