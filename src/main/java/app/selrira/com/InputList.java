/*
 * Shows one editable row per BillUser for MainInputs, with the user's name, photo and current
 * input amount. Each edit is parsed as it is typed, stored straight into that row's BillUser
 * through setInput, and followed by a call to MainInputs.updateCalculateButton, so the activity
 * hears of every change.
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
import android.widget.EditText;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

public class InputList extends BaseAdapter {
    private MainInputs mContext;
    private final List<BillUser> users;

    public InputList(MainInputs context,
                     List<BillUser> users) {
        mContext = context;
        this.users = users;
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
        // Row ids are the user ids, not positions.
        return users.get(position).getIdUser();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DecimalFormat df = new DecimalFormat("0.00");
        View rowView = inflater.inflate(R.layout.input_list, null);
        final TextView namePerson = rowView.findViewById(R.id.userName);
        namePerson.setText(users.get(position).getNameUser());

        final CircleImageView photo = rowView.findViewById(R.id.userPhoto);
        byte[] photoUser = users.get(position).getPhotoUser();
        photo.setImageBitmap(BitmapFactory.decodeByteArray(photoUser, 0, photoUser.length));

        final EditText inputValue = rowView.findViewById(R.id.inputValue);

            // Amounts under 0.01, including 0, leave the field empty; 3 becomes "3.00", or "3,00"
            // in locales with a decimal comma.
            if (users.get(position).getInput() >= 0.01)
                inputValue.setText(df.format(users.get(position).getInput()));


        // Attached after the initial setText, so filling the field from stored data does not call
        // setInput or updateCalculateButton.
        inputValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Fires on every keystroke: typing "12" stores 1 and then 12, and clearing the field
            // stores 0.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                float inputNumber = 0f;
                String inputText = inputValue.getText().toString();
                // Empty text stores 0, and so does other text Float.parseFloat cannot read. A
                // decimal comma is read as a dot, as updateCalculateButton reads it.
                if(!inputText.equals(""))
                    try {
                        inputNumber = Float.parseFloat(inputText.replace(",", "."));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                // position is this row's fixed index, so the value lands on the user shown in this
                // row.
                users.get(position).setInput(inputNumber);

                mContext.updateCalculateButton();

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return rowView;
    }
}
