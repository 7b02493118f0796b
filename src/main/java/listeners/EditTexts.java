package listeners;

import android.widget.EditText;

import java.util.Objects;

public final class EditTexts {


	public static String readText(
			EditText view,
			String viewName
	) {
		// A null view throws NullPointerException carrying viewName as its message.
		Objects.requireNonNull(view, viewName);
		return view.getText().toString();
	}

}
