// Content server stand-in (tests only): a JUnit listener, registered in surefire's configuration (app/pom.xml), that
// starts the server when the test run starts, in the test JVM but outside Robolectric's sandbox.
package contentserver;

import java.nio.file.Paths;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

@RunListener.ThreadSafe
public class ServerListener extends RunListener {

    private static ContentServer server;

    @Override
    public void testRunStarted(Description description) throws Exception {
        if (server != null) {
            return;
        }
        ContentServer started = new ContentServer(Paths.get(System.getProperty("contentserver.data", "../stubs/server/data")));
        try {
            started.start(Integer.getInteger("contentserver.https", 443), Integer.getInteger("contentserver.http", 80),
                    Paths.get(System.getProperty("contentserver.keystore", "target/content-server.p12")),
                    System.getProperty("contentserver.password", "changeit").toCharArray());
            server = started;
            System.out.println("[content server] up on 127.0.0.1:443 and :80");
        } catch (java.net.BindException e) {
            System.out.println("[content server] not started, ports taken: " + e.getMessage());
        }
    }

    @Override
    public void testRunFinished(org.junit.runner.Result result) throws Exception {
        if (server != null) {
            server.stop();
            server = null;
        }
    }
}
