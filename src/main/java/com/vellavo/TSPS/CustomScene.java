/*
 * Menu scene that turns touches on its menu items into calls on the shared HomeActivity, keyed by
 * each item's id from Constants. It also holds the current Player and InGameInterface for other
 * code to fetch. Building it hands the scene to the shared SensorListener and registers that
 * listener for accelerometer events, so tilt input starts as soon as the scene exists. Touches are
 * handled in onAreaTouched, which sees areas front to back and decides per button whether a press,
 * a release or both trigger an action.
 */
package com.vellavo.TSPS;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.vellavo.scottutils.ScottUtils;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

/**
 * Scene that listens for button presses
 *
 */
public class CustomScene extends MenuScene implements MenuScene.IOnMenuItemClickListener {

    /**
     * Kept here so other code can fetch the current player and in-game interface from the scene;
     * nothing in this class reads them.
     */
    private Player player;
    private InGameInterface inGameInterface;

    public CustomScene(final Camera camera) {
        super(camera);
        setOnAreaTouchTraversalFrontToBack();
        setOnMenuItemClickListener(this);

        // The listener is given the scene before it is registered, so accelerometer events
        // arriving at SENSOR_DELAY_GAME rate already have a scene to act on.
        SensorListener.getSharedInstance().setScene(this);
        SensorManager sensorManager = (SensorManager) HomeActivity.getSharedInstance().getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(SensorListener.getSharedInstance(), sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * Detaches the item only when this scene is its parent, but removes it from the menu item list
     * and the touch areas in every case, so an item attached elsewhere stops getting touches here
     * while staying on its own parent.
     */
    public void removeMenuItem(final IMenuItem pMenuItem) {
        if (pMenuItem.getParent() == this) {
            // Detach from Scene
            this.detachChild(pMenuItem);
        }
        // Remove from MenuScene
        this.mMenuItems.remove(pMenuItem);
        this.unregisterTouchArea(pMenuItem);
    }

    public void removeAllPickups() {
    }

    @Override
    public boolean onAreaTouched(TouchEvent sceneTouchEvent, ITouchArea pTouchArea, float touchAreaLocalX, float touchAreaLocalY) {
        try {
            // The cast throws for any touch area that is not a menu item; the catch below logs the
            // message and the method returns false, leaving the touch unhandled.
            final int buttonId = ((IMenuItem) pTouchArea).getID();

            // Only press, release and move actions are considered; any other action falls through
            // to return false.
            if (sceneTouchEvent.isActionDown() || sceneTouchEvent.isActionUp() || sceneTouchEvent.isActionMove()) {

                if (buttonId == Constants.SOUNDS_BUTTON_ID && sceneTouchEvent.isActionDown()) {
                    // Sound button clicked
                    HomeActivity.getSharedInstance().soundButtonPressed();
                    return true;
                } else if (buttonId == Constants.MUSIC_BUTTON_ID && sceneTouchEvent.isActionDown()) {
                    // Music button clicked
                    HomeActivity.getSharedInstance().musicButtonPressed();
                    return true;
                } else if (buttonId == Constants.START_GAME_BUTTON_ID) {
                    // The start button gives visual feedback on press and acts on release; a move
                    // falls through to return false.
                    if (sceneTouchEvent.isActionDown()) {
                        // Button down
                        HomeActivity.getSharedInstance().clickButtonVisually();
                        return true;
                    } else if (sceneTouchEvent.isActionUp()) {
                        // Button up
                        HomeActivity.getSharedInstance().clickButtonFunctionality();
                        return true;
                    }
                } else if (buttonId == Constants.OVERLAY_BUTTON_ID) {
                    // get ready
                    HomeActivity.getSharedInstance().startGame();
                    // The overlay branch checks no action type, so a press, a move and a release
                    // in one gesture each call startGame.
                    return true;
                } else if (buttonId == Constants.OPEN_LEADERBOARD_BUTTON_ID) {
                    // A move here also returns true, consuming it without any call.
                    if (sceneTouchEvent.isActionDown()) {
                        HomeActivity.getSharedInstance().clickLeaderboardButtonVisually();
                        return true;
                    } else if (sceneTouchEvent.isActionUp()) {
                        HomeActivity.getSharedInstance().clickLeaderboardButtonFunctionality();
                    }
                    return true;
                } else if (buttonId == Constants.OPEN_ACHIEVEMENTS_BUTTON_ID) {
                    // Unlike the leaderboard branch, a move here falls through to return false.
                    if (sceneTouchEvent.isActionDown()) {
                        HomeActivity.getSharedInstance().clickOpenAchievementsButtonVisually();
                        return true;
                    } else if (sceneTouchEvent.isActionUp()) {
                        HomeActivity.getSharedInstance().clickOpenAchievementsButtonFunctionality();
                        return true;
                    }
                } else if (buttonId == Constants.SIGN_OUT_BUTTON_ID && sceneTouchEvent.isActionUp()) {
                    // Sign-out and sign-in act only on release; a press or move on them returns
                    // false.
                    HomeActivity.getSharedInstance().signOut();
                    return true;
                } else if (buttonId == Constants.SIGN_IN_BUTTON_ID && sceneTouchEvent.isActionUp()) {
                    HomeActivity.getSharedInstance().signIn();
                    return true;
                }
            }
        } catch (final Exception e) {
            ScottUtils.log(e.getMessage(), true);
        }
        return false;
    }

    public void setPlayer(final Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public void setInGameInterface(final InGameInterface inGameInterface) {
        this.inGameInterface = inGameInterface;
    }

    public InGameInterface getInGameInterface() {
        return inGameInterface;
    }

    @Override
    public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
        // Returns false, reporting the click as not handled; the buttons are acted on in
        // onAreaTouched instead.
        System.out.println("");
        return false;
    }

}
