/*
 * Shows a checkbox bound to the shared Game.bgSoundMute flag and a back button to the options
 * menu; it finishes itself in onStop.
 */
package fun.game.FattyFast;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class Sound extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sound);

		CheckBox cbMutesound = (CheckBox) findViewById(R.id.cbSoundMute);

		// Set before the listener is attached, so showing the current value does not fire it.
		cbMutesound.setChecked(Game.bgSoundMute);

		cbMutesound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				if (isChecked) {
					Game.bgSoundMute = true;

				} else {
					Game.bgSoundMute = false;
				}

			}
		});

		// Do sound Back - btnSoundBack
		Button bSoundBack = (Button) findViewById(R.id.bsoundBack);
		bSoundBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				btnSoundBack();
			}
		});

	}

	private void btnSoundBack() {

		// A new Options is started, as the menu finishes itself when opening this screen.
		Intent IntOptions = new Intent(this, fun.game.FattyFast.Options.class);
		startActivity(IntOptions);
	}

	@Override
	protected void onStop() {

		super.onStop();
		finish();
	}

}
