/*
 * Declares a themed fragment with no behavior beyond a zero position constant.
 */
package app.ui;

public class EmptyMediaFragment extends ThemedFragment {
	
	public static final int DEFAULT_POSITION = 0;
	public EmptyMediaFragment() {
		
	}

}
