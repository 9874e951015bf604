"""Links the app's resources with those of every unpacked AAR (aapt2), writes R.java for the app and for each
library package (the library's own symbols, the app's values), and target/resources.ap_ for Robolectric."""
import os, subprocess, sys

app, libs = sys.argv[1], sys.argv[2]          # app module dir, android-libs/target/aars
root = os.path.dirname(app)
out = os.path.join(app, "target")
gen = os.path.join(out, "generated-sources", "r")
work = os.path.join(out, "aapt")
os.makedirs(work, exist_ok=True)
os.makedirs(gen, exist_ok=True)


def run(*cmd):
    subprocess.run(cmd, check=True)


def package_of(manifest):
    text = open(manifest, encoding="utf-8").read()
    start = text.index('package="') + 9
    return text[start:text.index('"', start)]


flats = []
packages = {}                                  # library package -> symbol names (type, name)
for name in sorted(os.listdir(libs)):
    aar = os.path.join(libs, name)
    res = os.path.join(aar, "res")
    if os.path.isdir(res) and os.listdir(res):
        flat = os.path.join(work, name + ".zip")
        if not os.path.exists(flat):
            run("aapt2", "compile", "--dir", res, "-o", flat)
        flats.append(flat)
    symbols = os.path.join(aar, "R.txt")
    if os.path.exists(symbols) and os.path.getsize(symbols):
        names = packages.setdefault(package_of(os.path.join(aar, "AndroidManifest.xml")), set())
        for line in open(symbols):
            parts = line.split()
            names.add((parts[1], parts[2]))

app_flat = os.path.join(work, "app.zip")
if os.path.exists(app_flat):
    os.remove(app_flat)
run("aapt2", "compile", "--dir", os.path.join(root, "src/main/res"), "-o", app_flat)
link = ["aapt2", "link", "-o", os.path.join(out, "resources.ap_"),
        "-I", "/usr/share/android-framework-res/framework-res.apk",
        "--manifest", os.path.join(root, "src/main/AndroidManifest.xml"),
        "--java", gen, "--auto-add-overlay", "--output-text-symbols", os.path.join(out, "R.txt"),
        "--stable-ids", os.path.join(root, "build/stable-ids.txt"),
        "-A", os.path.join(root, "src/main/assets")]
for flat in flats + [app_flat]:
    link += ["-R", flat]
run(*link)

values = {}
for line in open(os.path.join(out, "R.txt")):
    kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
    values[(rtype, name)] = (kind, value)
for package, names in packages.items():
    by_type = {}
    for rtype, name in sorted(names):
        if (rtype, name) in values:
            by_type.setdefault(rtype, []).append((name, values[(rtype, name)]))
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype, entries in by_type.items():
        lines.append("  public static final class %s {" % rtype)
        for name, (kind, value) in entries:
            lines.append("    public static %s %s = %s;" % ("final int[]" if kind == "int[]" else "final int", name, value))
        lines.append("  }")
    lines.append("}")
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("\n".join(lines) + "\n")
