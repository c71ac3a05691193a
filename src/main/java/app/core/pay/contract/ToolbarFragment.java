package app.core.pay.contract;

/**
 * A page of the pay screen that sets the screen's toolbar: its title, the navigation icon (the
 * cancel icon closes the screen, the back icon goes back one page), and whether the help button
 * and the submit bar show.
 */
public interface ToolbarFragment {

    String getTitle();

    int getNavIconRes();

    boolean isHelpVisible();

    boolean isSubmitVisible();
}
