// Stand-in for Material's snackbar manager callback.
package snack;

public interface NoticeCallback {
    void show();

    void dismiss(int event);
}
