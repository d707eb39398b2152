package standin;

/** Books and podcasts. */
final class BookPages {

    private BookPages() {
    }

    static void register() {
    }
}
