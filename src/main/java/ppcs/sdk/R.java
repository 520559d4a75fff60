package ppcs.sdk;

public final class R {
    private R() {

    }
}
