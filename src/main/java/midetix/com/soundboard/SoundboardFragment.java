/*
 * Builds a grid of buttons under a picture, one button per sound name, and reports a tapped
 * button's index to a listener. newInstance puts the names and a config into the fragment's
 * arguments. onCreateView reads them back to set the picture, the column count and each button's
 * tint.
 */
package midetix.com.soundboard;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SoundboardFragment extends Fragment {

	public interface SoundClickListener {
		void onSoundClicked(int position);
	}

	/**
	 * Serializable so it can travel in the arguments bundle. colors must hold at least one color,
	 * since onCreateView indexes it modulo its length.
	 */
	public static class SoundboardFragmentConfig implements Serializable {
		public int columnCount;
		public int pictureId;
		public int[] colors;
	}

	/**
	 * Not kept in the arguments, so set it again after the fragment is recreated.
	 */
	private SoundClickListener listener;

	public static SoundboardFragment newInstance(List<Sound> sounds, SoundboardFragmentConfig config) {
		ArrayList<String> names = new ArrayList<>();
		for(Sound sound : sounds) {
			names.add(sound.getName());
		}
		Bundle args = new Bundle();
		args.putStringArrayList("names", names);
		args.putSerializable("config", config);
		SoundboardFragment fragment = new SoundboardFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public void setListener(SoundClickListener listener) {
		this.listener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_soundboard, container, false);
		SoundboardFragmentConfig config = (SoundboardFragmentConfig) getArguments().getSerializable("config");
		((ImageView) view.findViewById(R.id.picture)).setImageResource(config.pictureId);
		// columnCount buttons to a row, the columns equally wide
		GridLayout grid = view.findViewById(R.id.grid);
		grid.setColumnCount(config.columnCount);
		ArrayList<String> names = getArguments().getStringArrayList("names");
		for(int i = 0; i < names.size(); i++) {
			final int position = i;
			Button button = new Button(getActivity());
			button.setText(names.get(i));
			// Colors repeat in order: with five colors, the seventh button (i = 6) gets colors[1].
			button.setBackgroundTintList(ColorStateList.valueOf(config.colors[i % config.colors.length]));
			button.setOnClickListener(v -> listener.onSoundClicked(position));
			GridLayout.LayoutParams params = new GridLayout.LayoutParams();
			// UNDEFINED lets the grid put the button in the next free cell; with width 0, the
			// weight alone sets its width.
			params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
			params.width = 0;
			grid.addView(button, params);
		}
		return view;
	}
}
