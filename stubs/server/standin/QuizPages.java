package standin;

/** Cultural quiz, answer sheets and links. */
final class QuizPages {

    private QuizPages() {
    }

    static void register() {
    }
}
