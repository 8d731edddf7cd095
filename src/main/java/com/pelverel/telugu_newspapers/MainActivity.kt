/*
 * Hosts the main screen. On creation it inflates the layout through view binding, connects one
 * navigation controller to both the action bar and a bottom bar, and loads a banner ad. The
 * options menu opens a rate dialog or a share chooser, and both build their store address from
 * packageName, so the address follows the installed app's id. Back presses always go through a
 * quit confirmation. The many one-line View handlers each start WebViewsNews with a fixed page
 * address in the "NewsLink" extra, and onSupportNavigateUp reads navController, which exists only
 * after onCreate has run.
 */
package com.pelverel.telugu_newspapers

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import com.pelverel.telugu_newspapers.databinding.ActivityMainBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class MainActivity : AppCompatActivity() {

    /**
     * Assigned first in onCreate. Only its root and bottomBar are used.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Obtained from the host with id main_fragment. The action bar, the bottom bar and
     * onSupportNavigateUp all share this one instance, so they all follow the same back stack.
     */
    private lateinit var navController: NavController
    private lateinit var reviewManager: ReviewManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The order here matters. The binding must exist before setContentView, and setContentView
        // must run before findNavController, which looks up main_fragment in the view tree just
        // installed and throws if that view isn't there.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navController = findNavController(R.id.main_fragment)
        // Makes the action bar title follow the current destination and shows an Up arrow away
        // from the start destination. The Up press itself arrives in onSupportNavigateUp.
        setupActionBarWithNavController(navController)
        // Called only after navController is assigned, because the bottom bar is bound to that
        // controller.
        setupSmoothBottomMenu()

        reviewManager = ReviewManagerFactory.create(this)

        // Comes last, once setContentView has put the adView into the hierarchy that AdsLoad
        // searches.
        AdsLoad()
    }

    /**
     * Supplies the menu whose rateId and shareId items onOptionsItemSelected handles. Returning
     * true is what makes the menu appear.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.another_menu,menu)
        return true
    }

    /**
     * Builds a default AdRequest with nothing added to it. If the activity's layout has no view
     * with id adView, assigning the result to the non-null AdView type throws a
     * NullPointerException.
     */
    private fun AdsLoad() {

        val adView: AdView = findViewById(R.id.adView)
        adView.loadAd(AdRequest.Builder().build())
    }

        /**
         * Neither branch returns true. After the dialog or chooser is shown, the item still goes
         * to super, and super's result is returned. Any other id goes to super unchanged.
         */
        override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when(item.itemId){
            R.id.rateId ->{
                RateAlert()
            }
            R.id.shareId -> {
                ShareButton()
            }
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * Doesn't call super, so back never pops the navigation stack or closes the activity by
     * itself; it always shows this dialog first.
     */
    override fun onBackPressed() {
        val appName = getString(R.string.app_name)
        // "Yes" calls finish(). "No" has a null listener, which only dismisses the dialog, so the
        // user stays where they were.
        AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(appName)
                .setMessage(getString(R.string.quitApp))

                .setPositiveButton("Yes") { _: DialogInterface, _: Int -> finish() }

                .setNegativeButton("No", null)

                .show()
    }
 /**
  * Offers the app's store address as plain text through the system chooser. The subject is the app
  * name, and the body is built from packageName, so it always names the installed app's own
  * listing.
  */
 fun ShareButton(){

     val appName = getString(R.string.app_name)

     val sharingIntent = Intent(Intent.ACTION_SEND)
     sharingIntent.type = "text/plain"
     // trimIndent drops the blank first and last lines and the shared leading spaces, so
     // EXTRA_TEXT ends up as the bare address with no newlines or indentation.
     val shareBodyText = """
    https://play.google.com/store/apps/details?id=$packageName
""".trimIndent()
     sharingIntent.putExtra(Intent.EXTRA_SUBJECT, appName)
     sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText)
     // Wrapping the intent in createChooser makes the picker appear every time, even when the user
     // has set a default share app.
     startActivity(Intent.createChooser(sharingIntent, "Share via"))
}


    /**
     * Asks before leaving the app for the store. Cancel has a null listener, so it only dismisses.
     * Both addresses in the positive action carry packageName, so they open this app's own
     * listing.
     */
    fun RateAlert(){
        val appName = getString(R.string.app_name)
        AlertDialog.Builder(this)

                .setIcon(android.R.drawable.ic_dialog_alert)

                .setTitle(appName)
                .setMessage(getString(R.string.rate_app_message))


                .setPositiveButton("Rate It") { _: DialogInterface, _: Int ->
                    val intent = Intent(Intent.ACTION_VIEW)
                    // The market scheme is opened by the Play Store app; without one, the store page opens in a browser.
                    intent.data = Uri.parse("market://details?id=$packageName")
                    // startActivity throws ActivityNotFoundException right away when no installed
                    // app handles the market scheme, and that is how control reaches the catch.
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // The fallback is the same listing as an https page, which any browser can
                        // open.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                    }
                }
                .setNegativeButton("Cancel", null)
                .show()
    }

    /**
     * The PopupMenu is never shown. It serves only to inflate R.menu.menu_bottom into a Menu
     * object, which bottomBar then binds to navController, so the items in that resource are the
     * ones the bottom bar offers.
     */
    private fun setupSmoothBottomMenu() {
        val popupMenu = PopupMenu(this, null)
        popupMenu.inflate(R.menu.menu_bottom)
        val menu = popupMenu.menu
        // Must run after navController is assigned. onCreate calls this method only after that
        // assignment.
        binding.bottomBar.setupWithNavController(menu, navController)


    }

    /**
     * navigateUp moves to the parent destination and returns true. At the start destination it
     * returns false, and the superclass's handling then decides the result.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * Every handler from here on has this same shape: a public method that takes one View, which
     * is the form android:onClick in a layout can call by name. The View argument is never read.
     * No intent flags are set, so the launch mode declared for WebViewsNews decides whether
     * repeated taps stack new instances.
     */
    fun andhrabhoomi(view: View) {
        // An explicit component intent, so only WebViewsNews receives it. startActivity throws
        // ActivityNotFoundException if that activity isn't declared in the manifest.
        val intent = Intent(this, WebViewsNews::class.java)
        // The address travels as a String extra under the exact key "NewsLink". The receiving side
        // must use the same key, and renaming the key on one side leaves the other with no value.
        intent.putExtra("NewsLink", "http://www.andhrabhoomi.net/")
        startActivity(intent)
    }

    fun andhrajyothy(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://www.andhrajyothy.com/")
        startActivity(intent)
    }

    fun ap7am(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.ap7am.com/")
        startActivity(intent)
    }

    fun indiaherald(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.indiaherald.com/")
        startActivity(intent)
    }

    /**
     * Unlike the other addresses, this one carries query parameters. They pass through unchanged
     * as part of the single extra string.
     */
    fun google(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://news.google.com/topstories?edchanged=1&ar=1415456779&hl=te&gl=IN&ceid=IN:te")
        startActivity(intent)
    }

    fun eenadu(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.eenadu.net/")
        startActivity(intent)
    }

    fun greatandhra(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://telugu.greatandhra.com/")
        startActivity(intent)
    }

    fun gulte(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://telugu.gulte.com/")
        startActivity(intent)
    }

    fun namasteandhra(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://namasteandhra.com/")
        startActivity(intent)
    }

    fun ntnews(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.ntnews.com/")
        startActivity(intent)
    }

    fun netitelugu(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.netitelugu.com/telugu/")
        startActivity(intent)
    }

    fun newtelugunews(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.newtelugunews.com/")
        startActivity(intent)
    }

    fun sakshi(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.sakshi.com/")
        startActivity(intent)
    }

    /**
     * Like several others, this address uses plain http. Whether it loads depends on how
     * WebViewsNews and the app's network settings treat cleartext traffic.
     */
    fun samachar(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://telugu.samachar.com/")
        startActivity(intent)
    }

    fun suryaa(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.suryaa.com/")
        startActivity(intent)
    }

    fun telugucinema(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://telugucinema.com/")
        startActivity(intent)
    }

    fun telugumirchi(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.telugumirchi.com/")
        startActivity(intent)
    }

    fun teluguone(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://teluguone.com/news/")
        startActivity(intent)
    }

    fun telugupeople(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://www.telugupeople.com/")
        startActivity(intent)
    }

    fun telugutimesusa(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://telugutimesusa.com/")
        startActivity(intent)
    }

    fun vaartha(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.vaartha.com/")
        startActivity(intent)
    }

    fun webdunia(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://telugu.webdunia.com/")
        startActivity(intent)
    }

    fun prajasakti(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.prajasakti.com/")
        startActivity(intent)
    }

    fun tupaki(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.tupaki.com/")
        startActivity(intent)
    }

    fun telugu360(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.telugu360.com/te/")
        startActivity(intent)
    }

    fun samayam(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://telugu.samayam.com/")
        startActivity(intent)
    }

    fun andhraheadlines(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.andhraheadlines.com/")
        startActivity(intent)
    }

    fun manatelangana(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.manatelangana.news/")
        startActivity(intent)
    }

    fun ntvtelugu(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://ntvtelugu.com/")
        startActivity(intent)
    }

    fun telugupost(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://telugu.telugupost.com/")
        startActivity(intent)
    }

    fun visalaandhra(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://visalaandhra.com/")
        startActivity(intent)
    }

    fun janamsakshi(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://janamsakshi.org/")
        startActivity(intent)
    }

    fun iranewspaper(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.iranewspaper.com/")
        startActivity(intent)
    }

    fun dearurban(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://dearurban.com/")
        startActivity(intent)
    }

    /**
     * Its address is a different subdomain from the one sakshi sends, so the two methods open
     * separate pages.
     */
    fun sakshi_eng(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://english.sakshi.com/")
        startActivity(intent)
    }

    fun oktelugu(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.oktelugu.com/")
        startActivity(intent)
    }

    fun aadabhyderabad(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://aadabhyderabad.in/")
        startActivity(intent)
    }

    fun telugubullet(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://telugu.telugubullet.com/")
        startActivity(intent)
    }

    fun telugudaily24(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://telugudaily24.com/")
        startActivity(intent)
    }

    fun asianetnews(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://telugu.asianetnews.com/")
        startActivity(intent)
    }

    /**
     * Sends the same address as namasteandhra. The string is written out separately in each
     * method, so an address change must be made in both.
     */
    fun namastheandhra(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://namasteandhra.com/")
        startActivity(intent)
    }

    /**
     * Sends the same address as ntnews, with the literal repeated here. Editing one method doesn't
     * change the other.
     */
    fun namasthetelangaana(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.ntnews.com/")
        startActivity(intent)
    }

    /**
     * Sends the same address as telugutimesusa. The two strings must be kept in step by hand.
     */
    fun telugutimes(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://telugutimesusa.com/")
        startActivity(intent)
    }

    fun test655(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "")
        startActivity(intent)
    }

    /**
     * Same pattern again. Only the address string differs from the handlers above, so a layout
     * that points at this method opens its page through the same WebViewsNews path.
     */
    fun week(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.theweek.in/")
        startActivity(intent)
    }

    fun rashtradeepika(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.rashtradeepika.com/")
        startActivity(intent)
    }

    fun tribuneindia(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.tribuneindia.com/")
        startActivity(intent)
    }

    fun telegraphindia(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.telegraphindia.com/")
        startActivity(intent)
    }

    fun dailyindia(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://www.dailyindia.com/")
        startActivity(intent)
    }

    fun dailypioneer(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.dailypioneer.com/")
        startActivity(intent)
    }

    fun deccanherald(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.deccanherald.com/")
        startActivity(intent)
    }

    fun asianage(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.asianage.com/")
        startActivity(intent)
    }

    fun dnaindia(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.dnaindia.com/")
        startActivity(intent)
    }

    fun starofmysore(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://starofmysore.com/")
        startActivity(intent)
    }

    fun bangaloremirror(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://bangaloremirror.indiatimes.com/")
        startActivity(intent)
    }

    fun deccanchronicle(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.deccanchronicle.com/")
        startActivity(intent)
    }

    fun thehansindia(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.thehansindia.com/")
        startActivity(intent)
    }

    fun newindianexpress(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.newindianexpress.com/")
        startActivity(intent)
    }

    fun outlookindia(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.outlookindia.com/")
        startActivity(intent)
    }

    /**
     * The query string is part of the address and reaches WebViewsNews as is; nothing here adds or
     * strips parameters.
     */
    fun reuters(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.reuters.com/?edition-redirect=in")
        startActivity(intent)
    }

    fun thestatesman(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.thestatesman.com/")
        startActivity(intent)
    }

    fun tehelka(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://tehelka.com/")
        startActivity(intent)
    }

    fun thehindu(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.thehindu.com/")
        startActivity(intent)
    }

    fun thejasnews(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.thejasnews.com/")
        startActivity(intent)
    }

    fun timesofindia(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://timesofindia.indiatimes.com/ ")
        startActivity(intent)
    }

    fun news18(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://tamil.news18.com/")
        startActivity(intent)
    }

    fun indiatimes(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.indiatimes.com/")
        startActivity(intent)
    }

    fun indiatoday(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.indiatoday.in/")
        startActivity(intent)
    }

    fun thebridgechronicle(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.thebridgechronicle.com/")
        startActivity(intent)
    }

    /**
     * A new source follows this same pattern: another public method taking one View whose body
     * differs only in the address string passed under "NewsLink".
     */
    fun hindustantimes(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.hindustantimes.com/")
        startActivity(intent)
    }
}
