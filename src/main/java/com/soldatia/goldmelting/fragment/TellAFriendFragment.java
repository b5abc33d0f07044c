/*
 * Builds the tell-a-friend tab: it inflates the tab's layout, gives its three buttons and heading
 * a font loaded from the app's assets, and hands each button to the matching static sender on
 * TellAFriendActivity. Each sender gets the host activity, so this tab and that activity share one
 * mail, SMS and WhatsApp path.
 */
package com.soldatia.goldmelting.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soldatia.goldmelting.R;
import com.soldatia.goldmelting.TellAFriendActivity;

public class TellAFriendFragment extends Fragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; adding it here as well would attach it twice.
        View view = inflater.inflate(R.layout.tell_a_friend_layout, container, false);

        Button btnMail = view.findViewById(R.id.btnMail);
        Button btnMessage = view.findViewById(R.id.btnMessage);
        Button btnWhatsApp = view.findViewById(R.id.btnWhatsApp);
        TextView tvTellAFriend = view.findViewById(R.id.tvTellAFriend);

        // The font is read from the assets each time the view is built. The fragment must already
        // be attached, since getActivity() supplies the asset manager.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/TempoFont.ttf");
        btnMail.setTypeface(typeface);
        btnMessage.setTypeface(typeface);
        btnWhatsApp.setTypeface(typeface);
        tvTellAFriend.setTypeface(typeface);

        // getActivity() in each listener is read when the button is tapped, not when the view is
        // built.
        btnMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TellAFriendActivity.sendEmail(getActivity());
            }
        });

        btnMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TellAFriendActivity.sendSMS(getActivity());
            }
        });

        btnWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TellAFriendActivity.sendWhatsApp(getActivity());
            }
        });

        return view;
    }
}
