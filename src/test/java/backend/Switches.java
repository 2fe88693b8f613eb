package backend;

/** The backend stand-in's configuration switches (query/configQuery), set as its operator would, for the tests. */
public final class Switches {
    public static void set(String busId, boolean enabled) {
        MerchantRoutes.CONFIG.get(busId).addProperty("enabled", enabled);
    }

    private Switches() {
    }
}
