package listeners;

import android.widget.EditText;

import java.util.Objects;

public final class EditTexts {


	public static String readText(
			EditText view,
			String arg
	) {
		// A null view throws NullPointerException carrying arg as its message.
		Objects.requireNonNull(view, arg);
		return view.getText().toString();
	}

}
