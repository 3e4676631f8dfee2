package backend;

/** Paths of the backend stand-in (see Backend). */
class AccountPaths {
    static void register(Backend b) {
    }
}
