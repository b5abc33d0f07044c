/*
 * Checks the tell-a-friend senders. From the tab, mail and WhatsApp go through a chooser, SMS goes
 * out directly, and each intent carries one of TellAFriendActivity's texts. With no app able to
 * handle mail or SMS, each sender shows a toast instead.
 */
package com.soldatia.goldmelting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TellAFriendTest {

    @Test
    public void tellAFriendTabSendsTheAppsTextsByMailSmsAndWhatsApp() {
        MainTabActivity tabs = App.start(MainTabActivity.class);
        App.tab(tabs, R.id.action_vepari);

        App.tap(tabs, R.id.btnMail);
        // chosen unwraps the chooser so the inner ACTION_SEND intent can be checked.
        Intent mail = chosen(shadowOf(tabs).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Awesome Application - Gold Melting", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(TellAFriendActivity.EmailBodyString, mail.getStringExtra(Intent.EXTRA_TEXT));

        App.tap(tabs, R.id.btnMessage);
        Intent sms = shadowOf(tabs).getNextStartedActivity();
        // The SMS intent names no number; the message rides in the "sms_body" extra.
        assertEquals(Uri.parse("smsto:"), sms.getData());
        assertEquals(TellAFriendActivity.MessageString, sms.getStringExtra("sms_body"));

        App.tap(tabs, R.id.btnWhatsApp);
        Intent whatsApp = chosen(shadowOf(tabs).getNextStartedActivity());
        // WhatsApp is reached by setting its package on the intent.
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(TellAFriendActivity.WhatsUpString, whatsApp.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withNoMailOrSmsClientTheScreenSaysSo() {
        TellAFriendActivity tell = App.start(TellAFriendActivity.class);
        // checkActivities(true) makes startActivity throw when no installed activity matches. With
        // none registered here, both senders fail and show their toasts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        App.tap(tell, R.id.btnMail);
        assertEquals("There is no email client installed.", ShadowToast.getTextOfLatestToast());
        App.tap(tell, R.id.btnMessage);
        assertEquals("SMS faild, please try again later.", ShadowToast.getTextOfLatestToast());
    }

    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // EXTRA_INTENT holds the intent the chooser wraps.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
