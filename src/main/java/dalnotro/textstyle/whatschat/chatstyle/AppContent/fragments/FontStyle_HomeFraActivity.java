/*
 * Hub screen that opens the tool screens. Each of seven image buttons picks a target activity and,
 * for all but one, an integer extra; the choice is stored in a shared field. An interstitial ad is
 * then requested, and that field is started only when the ad's close callback fires. Back presses
 * likewise wait for a back interstitial to close before finishing. Each resume asks the ad manager
 * to refresh both the home ads and the general ads.
 */
package dalnotro.textstyle.whatschat.chatstyle.AppContent.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.AdManager;

import dalnotro.textstyle.whatschat.chatstyle.AppContent.FontStyle_EmoticonGridActivity;
import dalnotro.textstyle.whatschat.chatstyle.R;

public class FontStyle_HomeFraActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Key for the integer passed to each tool screen. The values match the layout ids of the
     * buttons: item1 sends 1, item2 sends 2, item6 sends 6, item7 sends 7, item8 sends 8 and
     * item11 sends 11.
     */
    String extraKey = "Home";
    /**
     * Kept as a field rather than a local because the ad-close callback reads it after onClick has
     * returned. Each click replaces it, and the callback launches whatever it holds when the ad
     * closes.
     */
    Intent intent;
    LinearLayout mainLayout;
    ImageView emoticonButton, decorationButton, fontButton, repeatButton, emojiButton, textDesignButton, numberStyleButton;

    @Override
    public void onBackPressed() {

        // The screen only finishes inside the close callback, so it stays open until the ad
        // manager reports the ad closed.
        AdManager.getInstance(this).showBackInterstitial(R.mipmap.ic_launcher, this, new AdManager.AdCloseListener() {
            @Override
            public void onAdClosed() {
                FontStyle_HomeFraActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The checks are separate ifs compared by reference, and the seven views are distinct
        // objects, so at most one branch matches a given click.
        if (view == fontButton) {
            intent = new Intent(FontStyle_HomeFraActivity.this, FontStyle_FontFragActivity.class);
            intent.putExtra(extraKey, 1);
        }
        if (view == decorationButton) {
            intent = new Intent(FontStyle_HomeFraActivity.this, FontStyle_DecorationFragActivity.class);
            intent.putExtra(extraKey, 2);
        }
        if (view == emoticonButton) {
            // This branch adds no extra, so the emoticon screen receives no value under the "Home"
            // key.
            intent = new Intent(FontStyle_HomeFraActivity.this, FontStyle_EmoticonGridActivity.class);
        }
        if (view == repeatButton) {
            intent = new Intent(FontStyle_HomeFraActivity.this, FontStyle_RepeatFragActivity.class);
            intent.putExtra(extraKey, 6);
        }
        if (view == emojiButton) {
            intent = new Intent(FontStyle_HomeFraActivity.this, FontStyle_EmojiFragActivity.class);
            intent.putExtra(extraKey, 7);
        }
        if (view == textDesignButton) {
            intent = new Intent(FontStyle_HomeFraActivity.this, FontStyle_TextDesignFragActivity.class);
            intent.putExtra(extraKey, 8);
        }
        if (view == numberStyleButton) {
            intent = new Intent(FontStyle_HomeFraActivity.this, FontStyle_NumberStyleFragActivity.class);
            intent.putExtra(extraKey, 11);
        }

        // An interstitial is requested on every click, and navigation waits for its close
        // callback. If that callback never fires, no screen opens.
        AdManager.getInstance(FontStyle_HomeFraActivity.this).showInterstitial(R.mipmap.ic_launcher, FontStyle_HomeFraActivity.this, new AdManager.AdCloseListener() {
            @Override
            public void onAdClosed() {
                startActivity(intent);
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen mode is set on the window before the content view is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fontstyle_ruf);


        // Both native-ad callbacks are empty, so a loaded or failed ad does not change this
        // screen.
        AdManager.getInstance(this).showNativeAd(FontStyle_HomeFraActivity.this, findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        });


        mainLayout = findViewById(R.id.mainlay);

        // Each button is found by its numbered layout id, and that number is reused as the extra
        // value in onClick.
        fontButton = findViewById(R.id.item1);
        decorationButton = findViewById(R.id.item2);
        emoticonButton = findViewById(R.id.item3);
        repeatButton = findViewById(R.id.item6);
        emojiButton = findViewById(R.id.item7);
        textDesignButton = findViewById(R.id.item8);
        numberStyleButton = findViewById(R.id.item11);


        // All seven buttons share this activity as their listener, and onClick tells them apart by
        // view identity.
        fontButton.setOnClickListener(FontStyle_HomeFraActivity.this);
        decorationButton.setOnClickListener(FontStyle_HomeFraActivity.this);
        emoticonButton.setOnClickListener(FontStyle_HomeFraActivity.this);
        repeatButton.setOnClickListener(FontStyle_HomeFraActivity.this);
        emojiButton.setOnClickListener(FontStyle_HomeFraActivity.this);
        textDesignButton.setOnClickListener(FontStyle_HomeFraActivity.this);
        numberStyleButton.setOnClickListener(FontStyle_HomeFraActivity.this);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Home ads and general ads are refreshed on every resume, including the first one right
        // after onCreate.
        AdManager.getInstance(this).refreshHomeAds(this, new AdManager.AdLoadListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        });

        AdManager.getInstance(this).refreshAds(FontStyle_HomeFraActivity.this, new AdManager.AdLoadListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        });

    }

}
