/*
 * Shows the game's instructions and about text in gray on the help layout, with a back button that
 * opens the options menu. The activity finishes itself in onStop, so once it is hidden it is gone
 * and a later visit builds a new one.
 */
package fun.game.FattyFast;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Help extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);

		// Do instructions Text view
		TextView tvInsructions = (TextView) findViewById(R.id.tvInstructions);
		tvInsructions.setTextColor(Color.rgb(192, 192, 192));

		// Do about text view
		TextView tvAboutText = (TextView) findViewById(R.id.tvAbout);
		// Lets the about text scroll inside its own view when it is longer than the space it is
		// given.
		tvAboutText.setMovementMethod(ScrollingMovementMethod.getInstance());
		tvAboutText.setTextColor(Color.rgb(192, 192, 192));

		// Do About Back - btnAboutBack
		Button bAbtBack = (Button) findViewById(R.id.btnAbtBack);
		bAbtBack.setOnClickListener(new AboutBackClickListener());

	}

	private class AboutBackClickListener implements android.view.View.OnClickListener {

		@Override
		public void onClick(View v) {
			btnAboutBack();

		}

	}

	private void btnAboutBack() {

		Intent IntOptions = new Intent(this, Options.class);
		startActivity(IntOptions);
	}

	@Override
	protected void onStop() {

		super.onStop();
		finish();
	}

}
