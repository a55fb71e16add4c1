package pl.weldevo.bestbassguitarfree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Adapter that shows one string per row and paints a single selected row blue; the row count
 * always equals the array length, so the array must not be null.
 */
class MyListAdapter extends BaseAdapter {
	/** String[] with strings. */
	private String[]				tab				= null;
	/** Context with list view. */
	private Context					context			= null;
	/** Item that is highlighted in blue. */
	private int						selected		= 5;
	
	private final int			itemLayout;
	private final int			itemTextView;
	
	/**
	 * Constructor.
	 * 
	 * @param context
	 * @param data
	 *            String[] with strings.
	 * @param itemLayout
	 *            layout of a single item
	 * @param itemTextView
	 *            id of the text view in the item layout
	 */
	public MyListAdapter(Context context,
								String[] data,
                                int itemLayout,
                                int itemTextView)
	{
		this.context = context;
		tab = data;
		this.itemLayout = itemLayout;
		this.itemTextView = itemTextView;
	}
	
	@Override
	public int getCount() {
		// Throws if data was null; an empty array gives an empty list.
		return tab.length;
	}
	
	@Override
	public Object getItem(int pos) {
		// Always null, so callers must index the array by position rather than use getItem.
		return null;
	}
	
	@Override
	public long getItemId(int pos) {
		return pos;
	}
	
	public class ViewHolderPattern {
		/** Must have for listview pattern. */
		TextView		tekst_w_layoucie;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolderPattern view_holder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
            convertView = inflater.inflate(itemLayout, parent, false);
            // Create a new ViewHolder and store a reference to the text view
            view_holder = new ViewHolderPattern();
            view_holder.tekst_w_layoucie = (TextView) convertView.findViewById(itemTextView); // tekst w layoucie
            convertView.setTag(view_holder);
        } else {
            // Get the ViewHolder back to get fast access to the TextView
            view_holder = (ViewHolderPattern) convertView.getTag();
        }
		
		// text to be shown
		view_holder.tekst_w_layoucie.setText(tab[position]);
		// Rows are recycled, so a reused view has its blue from an earlier selected row cleared.
		if (position == selected) {
			convertView.setBackgroundColor(0xff0000ff); // blue
		} else {
			convertView.setBackgroundColor(0x00000000); // transparent
		}
		
		return convertView;
	}
	
	/**
	 * @param i
	 *            set item chosen
	 */
	public void select(int i) {
		// Out-of-range indexes are ignored and the old selection stays; this call alone does not
		// redraw the list.
		if (i >= 0 && i < tab.length) {
			selected = i;
		}
	}
}
