package backend;

/** A signed-up account whose merchant is not opened yet, for the register module's tests. */
public final class RegisterAccounts {
    public static void create(BackendServer server, String phone) {
        server.state.newAccount(phone, State.DEMO_PASSWORD);
    }

    private RegisterAccounts() {
    }
}
