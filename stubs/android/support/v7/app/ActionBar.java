// Stand-in for the support library's ActionBar, over the framework's action bar.
package android.support.v7.app;

public class ActionBar {

    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    // Shows the up arrow.
    public void a(boolean show) {
        bar.setDisplayHomeAsUpEnabled(show);
    }

    // Shows home.
    public void b(boolean show) {
        bar.setDisplayShowHomeEnabled(show);
    }
}
