/*
 * Shows category names as a list and reports the tapped row's index to a listener. newInstance
 * copies only the names into the fragment's arguments and keeps their order, so a row index
 * matches the category's index.
 */
package midetix.com.soundboard;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends ListFragment {

	public interface CategoryClickListener {
		void onCategoryClicked(int position);
	}

	/**
	 * Not kept in the arguments, so set it after creating or recreating the fragment; a tap with
	 * none set throws NullPointerException.
	 */
	private CategoryClickListener listener;

	public static CategoryFragment newInstance(List<SoundCategory> categories) {
		ArrayList<String> names = new ArrayList<>();
		for(SoundCategory category : categories) {
			names.add(category.getName());
		}
		Bundle args = new Bundle();
		args.putStringArrayList("names", names);
		CategoryFragment fragment = new CategoryFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public void setListener(CategoryClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, getArguments().getStringArrayList("names")));
	}

	@Override
	public void onListItemClick(ListView list, View view, int position, long id) {
		listener.onCategoryClicked(position);
	}
}
