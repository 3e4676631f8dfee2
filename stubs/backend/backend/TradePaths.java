package backend;

/** Paths of the backend stand-in (see Backend). */
class TradePaths {
    static void register(Backend b) {
    }
}
