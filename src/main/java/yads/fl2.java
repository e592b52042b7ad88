package yads;

/** The minified SDK callback that CallbackRunnable runs on the handler; CallbackRunnable calls only g, e and f. */
public interface fl2 {
    void g();

    void e();

    void f();
}
