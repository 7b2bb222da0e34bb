/*
 * Shows the start_game layout and waits for its Start button, which opens Options; the screen ends
 * itself as soon as it is hidden.
 */
package fun.game.FattyFast;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Start screen. Start opens it after its splash, and its Start button opens the menu, Options.
 */
public class Start_Game extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first, or findViewById finds no btnStart and the listener call
		// below fails.
		setContentView(R.layout.start_game);

		// Do start - btnStart
		Button bStart = (Button) findViewById(R.id.btnStart);
		bStart.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				btnStartClick();
			}
		});

	}

	private void btnStartClick() {

		Intent IntOptions = new Intent(this, fun.game.FattyFast.Options.class);
		startActivity(IntOptions);
	}

	@Override
	protected void onStop() {

		super.onStop();
		// Finishes on stop so Back never returns to the start screen.
		finish();
	}

}
