/*
 * List adapter for the users on a bill. Each row shows the user's name and photo, a checkbox and
 * an editable cost. The checkbox and cost edits are written straight into each item's billConsum
 * object, so the caller holding the same list reads the edited values afterwards; nothing is saved
 * to the database here.
 */
package app.selrira.com;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UserList extends BaseAdapter {
    private Context mContext;

    private final List<BillUserAndConsum> users;

    public UserList(Context mContext, List<BillUserAndConsum> users) {
        this.mContext = mContext;
        this.users    = users;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return users.get(position).getIdUser();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A fresh row is inflated on every call and convertView is ignored, so listeners always
        // bind to the current position.
        View rowView = inflater.inflate(R.layout.user_list, null);

        TextView nameUsuario = rowView.findViewById(R.id.userName);
        nameUsuario.setText(users.get(position).getNameUser());

        CircleImageView photoUser = rowView.findViewById(R.id.userPhoto);

        byte[] photo = users.get(position).getPhotoUser();
        photoUser.setImageBitmap(BitmapFactory.decodeByteArray(photo, 0, photo.length));

        final CheckBox checkBox = rowView.findViewById(R.id.checkBox);
        // The handler runs after the click has changed the box, so isChecked() already holds the
        // new state, which is copied to billConsum.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    users.get(position).billConsum.setActive(true);
                } else {
                    users.get(position).billConsum.setActive(false);
                }
            }
        });

        // setChecked does not fire an OnClickListener, so loading the initial state does not write
        // back into billConsum.
        checkBox.setChecked(users.get(position).getCheck());

        final EditText costValue = rowView.findViewById(R.id.costValue);

        // Each text change re-parses the whole field; empty text or text that fails to parse
        // stores 0.0, so "12.5" stores 12.5 and "abc" stores 0.0.
        costValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                float money = 0.0f;
                String costText = costValue.getText().toString();
                if (!costText.equals("")) {
                    try {
                        money = Float.parseFloat(costText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                users.get(position).billConsum.setValue(money);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        String cost = users.get(position).getCost();

        // The stored cost must be a numeric string. Values below 0.01, such as "0.0", leave the
        // field empty. Because the watcher is already attached, setText here triggers it and
        // writes the parsed value back.
        if (Float.parseFloat(cost) >= 0.01) {
            costValue.setText(cost);
        }

        return rowView;
    }

    class ViewHolder {
        TextView      textView;
        CircleImageView imageView;
        EditText      costValue;
        CheckBox      checkBox;
    }
}
