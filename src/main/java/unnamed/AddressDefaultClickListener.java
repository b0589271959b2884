package unnamed;

import android.view.View;

import com.veltatec.zouyunjiazu.adapter.MyAddressAdapter;
import com.veltatec.zouyunjiazu.util.OnOperateClickListener;

/**
 * The default radio reports type 1 and the row position to the adapter's listener.
 */
public class AddressDefaultClickListener implements View.OnClickListener {
    public final MyAddressAdapter adapter;
    public final int position;

    public AddressDefaultClickListener(MyAddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        OnOperateClickListener listener = MyAddressAdapter.getOperateClickListener(adapter);
        if (listener != null) {
            listener.onItemClick(1, position);
        }
    }
}
