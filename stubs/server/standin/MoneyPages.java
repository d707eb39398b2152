package standin;

/** Money screens, payment and profile. */
final class MoneyPages {

    private MoneyPages() {
    }

    static void register() {
    }
}
