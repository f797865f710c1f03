/*
 * Opens the camera from home against a local server that setUp fills with AR materials, GIPHY
 * stickers and a filter config. It checks that the AR, filter, beauty and movie panels turn taps
 * and slider drags into values on the camera controller. It also checks that those values are kept
 * across a recreated or reopened camera. The panels are reached by child index: the filter panel's
 * children 0 to 4 are the alpha bar, categories, groups, filters and collect button, and the face
 * panel's 0 and 1 are its slider and tabs. Each asynchronous step is awaited or settled before the
 * next tap.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.drarerix.came.materialmanager.ArMaterialManager;
import com.drarerix.came.materialmanager.MaterialManager;
import com.drarerix.server.AppServer;
import com.elrovio.camera.ActivityCamera;
import com.elrovio.camera.CameraJobsTest;
import com.elrovio.camera.dialog.ArPurchaseDialog;
import com.giphy.sdk.core.models.Media;
import com.meitu.template.bean.ArMaterial;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.common.prefs.StickerPrefs;
import framework.common.prefs.EnvPrefs;
import data.ar.material.local.ArMaterialRepository;
import store.material.db.dao.ArMaterialDao;
import host.AppHost;

import static com.elrovio.camera.CameraJobsTest.openCamera;
import static com.elrovio.camera.CameraJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The camera's AR, filter and beauty panels, as home opens the camera. */
@RunWith(RobolectricTestRunner.class)
public class CameraPanelsJobsTest {

    private final AppHost host = new AppHost();
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // Each test is a new process, but the classes stay loaded: the AR material singletons
        // would keep the Application, files and prefs of an earlier test.
        for (Class<?> type : new Class<?>[]{ArMaterialManager.class, ArMaterialRepository.class, ArMaterialDao.class, MaterialManager.class}) {
            // Each listed class must declare a static field named instance, which set(null, null)
            // clears. A renamed field throws NoSuchFieldException here.
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        server = AppHost.startServer();
        // Two free materials in group 1 (101 in the region's hot list), a sold one in group 2, sold
        // as a product that the store's catalogue lists (the app names no AR product of its own).
        server.publish("/ar/materials", "[{\"number\":101,\"groupNumber\":1,\"regionHotSort\":1,\"keywords\":[\"cat\"]},"
                + "{\"number\":102,\"groupNumber\":1,\"keywords\":[\"dog\"]},"
                + "{\"number\":201,\"groupNumber\":2,\"arMaterialPaidInfoNumber\":9,\"keywords\":[\"crown\"],"
                + "\"arMaterialPaidInfo\":{\"number\":9,\"goodsId\":\"com.drarerix.cameraselfie.beauty.plus.sweetface.relight\"}}]");
        // Of the three stickers, g2 and g3 are the two whose titles hold "dog", the ids the dog
        // search expects.
        server.publish("/v1/stickers", "[{\"id\":\"g1\",\"title\":\"cat dance\"},{\"id\":\"g2\",\"title\":\"dog run\"},"
                + "{\"id\":\"g3\",\"title\":\"happy dog\"}]");
        // One filter group, id 17 and number 5017, holds 1701 Honey and 1702 Crisp, which the
        // tests find under the food category. The two movie materials are Original (0) and Noir
        // (31); Noir is the one picked in movie mode.
        server.publish("/materials/config", "{\"filterGroups\":[{\"id\":17,\"number\":5017,\"filters\":["
                + "{\"filterId\":1701,\"groupNumber\":5017,\"name\":\"Honey\"},{\"filterId\":1702,\"groupNumber\":5017,\"name\":\"Crisp\"}]}],"
                + "\"movieMaterials\":[{\"filterId\":0,\"name\":\"Original\"},"
                + "{\"filterId\":31,\"groupNumber\":7,\"name\":\"Noir\"}]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The filter panel (alpha bar, categories, groups, filters, collect) as the filter button shows it. */
    private ViewGroup openFilterPanel(ActivityCamera camera) throws Exception {
        // The filter button is tapped only once the material-loaded flag is set, so the panel is
        // built from the published config.
        waitFor(host, () -> EnvPrefs.isMaterialLoaded(AppHost.app()));
        camera.findViewById(R.id.mIvFilter).performClick();
        // The path runs from the bottom container through its first child to the list. The list's
        // first child is the panel, and the wait needs the panel's categories, child 1, to have
        // rows.
        ViewGroup list = (ViewGroup) ((ViewGroup) ((ViewGroup) camera.findViewById(R.id.bottom_fragment_container)).getChildAt(0)).getChildAt(0);
        waitFor(host, () -> list.getChildCount() > 0 && ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).getChildCount() > 0);
        return (ViewGroup) list.getChildAt(0);
    }

    /** Taps the category of the name and its first group; returns the filter list, once it shows some. */
    private RecyclerView showFilters(ViewGroup panel, String category) throws Exception {
        RecyclerView categories = (RecyclerView) panel.getChildAt(1);
        RecyclerView groups = (RecyclerView) panel.getChildAt(2);
        RecyclerView filters = (RecyclerView) panel.getChildAt(3);
        // The category must be among the laid-out rows for indexOf to find it.
        categories.getChildAt(texts(categories).indexOf(category)).performClick();
        waitFor(host, () -> groups.getChildCount() > 0);
        groups.getChildAt(0).performClick();
        waitFor(host, () -> filters.getChildCount() > 0);
        return filters;
    }

    @Test
    public void eachFilterReachesTheCameraAtItsOwnAlphaThatTheBarShows() throws Exception {
        ActivityCamera camera = openCamera(host);
        ViewGroup panel = openFilterPanel(camera);
        SeekBar alpha = (SeekBar) panel.getChildAt(0);
        RecyclerView filters = showFilters(panel, camera.getString(R.string.food));
        // Each filter is expected at alpha 70 when chosen, then dragged to 40. The second filter
        // still starting at 70 shows that each filter keeps its own alpha. id is a fresh local on
        // each pass, so the lambda can capture it.
        for (int i = 0; i < 2; i++) {
            int id = 1701 + i;
            filters.getChildAt(i).performClick();
            waitFor(host, () -> camera.getCameraController().getFilterId() == id && alpha.getProgress() == 70);
            assertEquals(70, camera.getCameraController().getFilterAlpha());
            drag(alpha, 40);
            assertEquals(40, camera.getCameraController().getFilterAlpha());
        }
    }

    /** The camera made again (as on a rotation) shows its filter panel, whose taps reach the camera. */
    @Test
    public void cameraMadeAgainKeepsItsFilterPanelWorking() throws Exception {
        ActivityCamera camera = openCamera(host);
        openFilterPanel(camera);
        // recreate builds a new ActivityCamera, and waiting until the top changes makes sure the
        // new instance is the one read.
        camera.recreate();
        waitFor(host, () -> host.top() != camera);
        ActivityCamera again = (ActivityCamera) host.top();
        RecyclerView filters = showFilters(openFilterPanel(again), again.getString(R.string.food));
        filters.getChildAt(1).performClick();
        waitFor(host, () -> again.getCameraController().getFilterId() == 1702);
    }

    @Test
    public void beautyUndoResetsTheCameraToo() throws Exception {
        ActivityCamera camera = openCamera(host);
        camera.findViewById(R.id.cb_ar_beauty).performClick();
        ViewGroup tabs = (ViewGroup) facePanel(camera).getChildAt(1);
        SeekBar slider = (SeekBar) facePanel(camera).getChildAt(0);
        // Tab 3 drives face value 11. Tab 6 asks for confirmation, and accepting resets both value
        // 11 and the slider to 50.
        tabs.getChildAt(3).performClick();
        drag(slider, 80);
        waitFor(host, () -> camera.getCameraController().getFaceValue(11) == 80);
        tabs.getChildAt(6).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_accept).performClick();
        waitFor(host, () -> camera.getCameraController().getFaceValue(11) == 50);
        assertEquals(50, slider.getProgress());
    }

    @Test
    public void cameraOpenedAgainGetsTheKeptFilterAndFaceValues() throws Exception {
        ActivityCamera camera = openCamera(host);
        ViewGroup panel = openFilterPanel(camera);
        showFilters(panel, camera.getString(R.string.food)).getChildAt(1).performClick();
        waitFor(host, () -> camera.getCameraController().getFilterId() == 1702);
        drag((SeekBar) panel.getChildAt(0), 40);
        camera.findViewById(R.id.cb_ar_beauty).performClick();
        ((ViewGroup) facePanel(camera).getChildAt(1)).getChildAt(3).performClick();
        drag((SeekBar) facePanel(camera).getChildAt(0), 80);
        // Back returns to home, and home's camera button opens a new camera. Its controller must
        // start with group 5017, filter 1702, alpha 40 and face value 80.
        camera.onBackPressed();
        waitFor(host, () -> host.top() instanceof ActivityHome);

        ActivityCamera again = openCameraAgain();
        assertEquals(5017, again.getCameraController().getFilterGroupNumber());
        assertEquals(1702, again.getCameraController().getFilterId());
        assertEquals(40, again.getCameraController().getFilterAlpha());
        assertEquals(80, again.getCameraController().getFaceValue(11));
        SeekBar alpha = (SeekBar) openFilterPanel(again).getChildAt(0);
        // The reopened panel's bar reaches 40 asynchronously, hence the wait.
        waitFor(host, () -> alpha.getProgress() == 40);
    }

    @Test
    public void collectedFiltersShowUnderFavouritesUntilNoneIsLeft() throws Exception {
        ActivityCamera camera = openCamera(host);
        ViewGroup panel = openFilterPanel(camera);
        RecyclerView categories = (RecyclerView) panel.getChildAt(1);
        View collect = panel.getChildAt(4);
        String favourites = camera.getString(R.string.collect);
        RecyclerView filters = showFilters(panel, camera.getString(R.string.food));
        for (int i = 0; i < 2; i++) {
            int id = 1701 + i;
            filters.getChildAt(i).performClick();
            waitFor(host, () -> camera.getCameraController().getFilterId() == id);
            // Collecting either filter is expected to add the favourites category.
            collect.performClick();
        }
        waitFor(host, () -> texts(categories).contains(favourites));
        // A group of the portrait category has no filters in the config; then the favourites' group.
        categories.getChildAt(texts(categories).indexOf(camera.getString(R.string.portrait))).performClick();
        // The portrait category has three groups, and the first has no filters, so the filter list
        // empties. This matters because showFilters waits for filters to have children, and the
        // stale food rows would pass that wait at once.
        waitFor(host, () -> ((RecyclerView) panel.getChildAt(2)).getChildCount() == 3);
        ((RecyclerView) panel.getChildAt(2)).getChildAt(0).performClick();
        waitFor(host, () -> filters.getChildCount() == 0);
        showFilters(panel, favourites);
        // Favourites list the filters in the order they were collected.
        assertEquals(java.util.Arrays.asList("Honey", "Crisp"), texts(filters));

        for (int i = 0; i < 2; i++) {
            int id = 1701 + i;
            filters.getChildAt(i).performClick();
            // The wait for isSelected makes the next tap remove a filter known to be collected.
            waitFor(host, () -> camera.getCameraController().getFilterId() == id && collect.isSelected());
            collect.performClick();
        }
        // After the last removal, the favourites category is expected to go.
        waitFor(host, () -> !texts(categories).contains(favourites));
    }

    /** Home's camera button, then the AR button once home's fetch of the AR materials is in. */
    private ActivityCamera openArGroups() throws Exception {
        ActivityCamera camera = openCamera(host);
        // The AR button is tapped only once the AR-material flag is set, and the 300 ms settle
        // lets the group panel show.
        waitFor(host, () -> StickerPrefs.isArMaterialLoaded(AppHost.app()));
        camera.findViewById(R.id.mIvAr).performClick();
        host.settle(java.time.Duration.ofMillis(300));
        return camera;
    }

    private static ViewPager pager(ActivityCamera camera) {
        // The first child of rl_ar_container holds the search entry at index 0 and the group pager
        // at index 1.
        return (ViewPager) ((ViewGroup) ((ViewGroup) camera.findViewById(R.id.rl_ar_container)).getChildAt(0)).getChildAt(1);
    }

    /** The material cells shown on the current group page. */
    private static RecyclerView page(ActivityCamera camera, int group) {
        // The tag follows FragmentPagerAdapter's "android:switcher:<pager id>:<item id>" form. The
        // test passes the group number as the item id: group 1 is shown first, and group 2 after
        // setCurrentItem(1).
        Fragment fragment = camera.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager(camera).getId() + ":" + group);
        return (RecyclerView) fragment.getView();
    }

    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child must be a TextView; a cell's text is the material number or the filter
            // name.
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void arButtonShowsGroupsAndAFreeMaterialIsApplied() throws Exception {
        ActivityCamera camera = openArGroups();
        // There is one page for each of the config's two groups, 1 and 2.
        assertEquals(2, pager(camera).getAdapter().getCount());
        RecyclerView page = page(camera, 1);
        assertEquals(java.util.Arrays.asList("101", "102"), texts(page));

        page.getChildAt(1).performClick();
        host.settle(java.time.Duration.ofMillis(300));
        // Tapping 102 puts material 102 into the controller's AR effect and selects its cell.
        assertEquals(102, camera.getCameraController().getArEffectInfo().getArMaterialEntity().getNumber());
        assertTrue(page.getChildAt(1).isSelected());
    }

    /** The AR results, the GIPHY marker, the GIPHY stickers, as the search panel lists them. */
    private static List<Object> results(ActivityCamera camera) {
        List<Object> shown = new ArrayList<>();
        RecyclerView list = camera.findViewById(R.id.ar_search_recycler);
        // The adapter's items are read instead of its views, so rows outside the view count too.
        // Materials become their numbers, stickers their ids, and other entries such as the marker
        // string stay as they are.
        for (Object item : ((ArMaterialAdapter) list.getAdapter()).items) {
            shown.add(item instanceof ArMaterial ? (Object) ((ArMaterial) item).getNumber()
                    : item instanceof Media ? ((Media) item).getId() : item);
        }
        return shown;
    }

    @Test
    public void searchListsWhatTheServerAndGiphyAnswerForEachWord() throws Exception {
        // The child 0 tapped next is the search entry.
        ActivityCamera camera = openArGroups();
        ((ViewGroup) ((ViewGroup) camera.findViewById(R.id.rl_ar_container)).getChildAt(0)).getChildAt(0).performClick();
        host.settle(java.time.Duration.ofMillis(300));
        EditText field = camera.findViewById(R.id.ar_search_content_tv);
        RecyclerView hotWords = camera.findViewById(R.id.rv_hot_search);
        // Opened with no word: the hot words and the hot materials.
        waitFor(host, () -> hotWords.getAdapter().getItemCount() == 1);
        // With no word, one hot word and material 101 show; 101 is the only material with a
        // regionHotSort.
        assertEquals(java.util.Arrays.asList((Object) 101), results(camera));

        field.setText("dog");
        waitFor(host, () -> results(camera).contains("g3"));
        // "dog" is expected to give material 102 by its keyword, then the GIPHY marker and
        // stickers g2 and g3.
        assertEquals(java.util.Arrays.asList(102, "giphy_title", "g2", "g3"), results(camera));
        // The word reached the GIPHY search as its q parameter.
        assertEquals("dog", server.first("/v1/stickers/search").query.get("q"));

        field.setText("crown");
        waitFor(host, () -> results(camera).contains(201));
        // "crown" matches only 201, and no sticker follows it.
        assertEquals(java.util.Arrays.asList((Object) 201), results(camera));

        // An empty word brings back the hot search.
        field.setText("");
        waitFor(host, () -> results(camera).equals(java.util.Arrays.asList((Object) 101)));
        // The last AR search request still carries crown, so clearing the field brings back the
        // hot list without a new search request.
        assertEquals("crown", server.received().stream().filter(r -> r.path.equals("/ar/search"))
                .reduce((a, b) -> b).get().query.get("keyword"));
    }

    @Test
    public void paidMaterialShowsItsPurchaseDialogAndStaysLocked() throws Exception {
        ActivityCamera camera = openArGroups();
        // The second page is group 2, and its cell 0 is the sold material 201.
        pager(camera).setCurrentItem(1);
        host.settle(java.time.Duration.ofMillis(300));
        page(camera, 2).getChildAt(0).performClick();
        host.settle(java.time.Duration.ofMillis(300));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ArPurchaseDialog && dialog.isShowing());
        // The ad SDK has no rewarded video for the dialog's slot: its button stays hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.fl_rewarded_video).getVisibility());
        // The store's price shows; the store refuses the purchase and restoring finds nothing bought.
        assertEquals("Buy for US$2.99", ((TextView) dialog.findViewById(R.id.ptv_purchase)).getText().toString());
        dialog.findViewById(R.id.fl_purchase).performClick();
        host.settle(java.time.Duration.ofMillis(600));
        assertEquals(camera.getString(R.string.purchasing_failure), ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.ptv_restore).performClick();
        host.settle(java.time.Duration.ofMillis(600));
        assertEquals(camera.getString(R.string.restore_purchases_null_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // The paid record number 9 holds 1 in its paid flag, the purchase area stays visible and
        // no AR effect is applied.
        assertEquals(1, ArMaterialDao.getInstance(camera).loadPaidInfo(9).getIsPaid());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_iap).getVisibility());
        assertNull(camera.getCameraController().getArEffectInfo().getArMaterialEntity());
    }

    @Test
    public void filterAndBeautyPanelsChangeValuesAndKeepThem() throws Exception {
        ActivityCamera camera = openCamera(host);
        waitFor(host, () -> EnvPrefs.isMaterialLoaded(AppHost.app()));
        camera.findViewById(R.id.mIvFilter).performClick();
        host.settle(java.time.Duration.ofMillis(300));
        // This is the same path as in openFilterPanel, taken here after a fixed settle instead of
        // a wait.
        ViewGroup filterPanel = (ViewGroup) ((ViewGroup) ((ViewGroup) ((ViewGroup) camera.findViewById(R.id.bottom_fragment_container))
                .getChildAt(0)).getChildAt(0)).getChildAt(0);
        SeekBar alpha = (SeekBar) filterPanel.getChildAt(0);
        RecyclerView categories = (RecyclerView) filterPanel.getChildAt(1);
        RecyclerView groups = (RecyclerView) filterPanel.getChildAt(2);
        RecyclerView filters = (RecyclerView) filterPanel.getChildAt(3);
        View collect = filterPanel.getChildAt(4);
        // Category 2 holds group 5017's filters; after the panel switch below, it still shows the
        // chosen colour 0xFFFF5986.
        categories.getChildAt(2).performClick();
        host.settle(java.time.Duration.ofMillis(300));
        // The food category's group shows the filters the material config gives it.
        groups.getChildAt(0).performClick();
        waitFor(host, () -> filters.getChildCount() == 2);
        assertEquals(java.util.Arrays.asList("Honey", "Crisp"), texts(filters));
        filters.getChildAt(1).performClick();
        drag(alpha, 70);
        host.settle(java.time.Duration.ofMillis(300));
        assertEquals(5017, camera.getCameraController().getFilterGroupNumber());
        assertEquals(1702, camera.getCameraController().getFilterId());
        assertEquals(70, camera.getCameraController().getFilterAlpha());

        // Collecting the chosen filter keeps its id; a second tap takes it out.
        assertEquals(View.VISIBLE, collect.getVisibility());
        collect.performClick();
        host.settle(java.time.Duration.ofMillis(300));
        assertTrue(collect.isSelected());
        // The collected ids are stored as one string, each id followed by a colon: "1702:" for one
        // filter, empty for none.
        assertEquals("1702:", EnvPrefs.getCollectedFilterIds(AppHost.app()));
        collect.performClick();
        host.settle(java.time.Duration.ofMillis(300));
        assertTrue(!collect.isSelected());
        assertEquals("", EnvPrefs.getCollectedFilterIds(AppHost.app()));

        // The beauty panel takes the filter panel's place; its nose slider snaps to its default.
        camera.findViewById(R.id.cb_ar_beauty).performClick();
        host.settle(java.time.Duration.ofMillis(300));
        assertTrue(!filterPanelShown(camera));
        ViewGroup facePanel = facePanel(camera);
        ViewGroup tabs = (ViewGroup) facePanel.getChildAt(1);
        SeekBar slider = (SeekBar) facePanel.getChildAt(0);
        // Tab 3 drives face value 11 and tab 4 drives value 12. A drag to 52 on tab 4 lands on 50
        // on both the slider and the camera.
        tabs.getChildAt(3).performClick();
        drag(slider, 80);
        host.settle(java.time.Duration.ofMillis(300));
        assertEquals(80, camera.getCameraController().getFaceValue(11));
        tabs.getChildAt(4).performClick();
        drag(slider, 52);
        host.settle(java.time.Duration.ofMillis(300));
        assertEquals(50, slider.getProgress());
        assertEquals(50, camera.getCameraController().getFaceValue(12));

        // Back to the filter panel: the category and group stay chosen.
        camera.findViewById(R.id.mIvFilter).performClick();
        host.settle(java.time.Duration.ofMillis(300));
        assertEquals(0xFFFF5986, ((TextView) categories.getChildAt(2)).getCurrentTextColor());
        assertTrue(groups.getChildAt(0).isSelected());
        assertEquals(70, alpha.getProgress());

        // A new camera shows the nose value kept.
        camera.onBackPressed();
        host.settle(java.time.Duration.ofMillis(300));
        ActivityCamera again = openCameraAgain();
        again.findViewById(R.id.cb_ar_beauty).performClick();
        host.settle(java.time.Duration.ofMillis(300));
        ViewGroup face = facePanel(again);
        ((ViewGroup) face.getChildAt(1)).getChildAt(3).performClick();
        host.settle(java.time.Duration.ofMillis(300));
        // On the new camera, tab 3's slider shows the 80 set before.
        assertEquals(80, ((SeekBar) face.getChildAt(0)).getProgress());

        // Movie mode has its own filter list.
        again.findViewById(R.id.tv_movie).performClick();
        again.findViewById(R.id.mIvMovieFilter).performClick();
        host.settle(java.time.Duration.ofMillis(300));
        RecyclerView movieFilters = again.findViewById(R.id.rlv_movie_effect);
        // Child 1 of the movie list is Noir, filter 31; child 0 is Original.
        movieFilters.getChildAt(1).performClick();
        host.settle(java.time.Duration.ofMillis(300));
        assertEquals(31, again.getCameraController().getFilterId());
        assertEquals(View.VISIBLE, again.findViewById(R.id.sb_movie_effect).getVisibility());
    }

    private ActivityCamera openCameraAgain() throws Exception {
        // CameraJobsTest.tap taps home's camera button and returns the top activity, expected to
        // be an ActivityCamera.
        return (ActivityCamera) CameraJobsTest.tap(host, host.top().findViewById(R.id.iv_camera), ActivityCamera.class);
    }

    private static boolean filterPanelShown(ActivityCamera camera) {
        Fragment filter = camera.getSupportFragmentManager().findFragmentByTag("BeautyEffectFragment");
        // A missing fragment and a hidden one both count as not shown.
        return filter != null && !filter.isHidden();
    }

    private static ViewGroup facePanel(ActivityCamera camera) {
        // This is BeautyFaceFragment's root view, with the slider at child 0 and the tabs at child
        // 1.
        return (ViewGroup) camera.getSupportFragmentManager().findFragmentByTag("BeautyFaceFragment").getView();
    }

    /** A drag of the slider's thumb to the value, as the slider tells its listener. */
    private static void drag(SeekBar bar, int value) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(value);
        // setProgress already reports the change with fromUser false. The explicit call with true,
        // framed by start and stop tracking, makes it read as a user's drag.
        listener.onProgressChanged(bar, value, true);
        listener.onStopTrackingTouch(bar);
    }
}
