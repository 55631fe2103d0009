/*
 * Builds a confirmation board as a rectangle with two coloured child buttons. Each button is
 * labelled with a text in the shared font and registered as a touch area on the HUD passed to
 * init, so init must run before the buttons respond. Both the buttons and show() move the board
 * through one slide helper, which cancels any running move so the latest request wins.
 */
package com.talrotor.tiledmap;

import com.talrotor.manager.ResourcesManager;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The board that asks whether to leave the game. It waits below the HUD's bottom edge; show()
 * slides it up into view, EXIT finishes the activity and NO slides it back down.
 */
public class ADboard extends Rectangle {

	private final VertexBufferObjectManager mVertexBufferObjectManager;

	public ADboard(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		mVertexBufferObjectManager = pVertexBufferObjectManager;
		setColor(0.1f, 0.15f, 0.3f);
	}

	public void init(HUD hud) {
		// Positions are in the board's own coordinates: EXIT sits at 30% of the width and
		// mid-height, NO at 70%, and both are 200 by 80.
		final Rectangle exitButton = new Rectangle(getWidth() * 0.3f, getHeight() * 0.5f, 200, 80, mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Acting only on release means a press that is never lifted does nothing;
				// returning true consumes every event on the button.
				if (pSceneTouchEvent.isActionUp()) {
					ResourcesManager.getInstance().activity.finish();
				}
				return true;
			}
		};
		exitButton.setColor(0.85f, 0.2f, 0.2f);
		addWord(exitButton, "EXIT");
		hud.registerTouchArea(exitButton);
		attachChild(exitButton);

		final Rectangle noButton = new Rectangle(getWidth() * 0.7f, getHeight() * 0.5f, 200, 80, mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					// Sends the board back below the bottom edge with its centre at minus half its
					// height, e.g. y -64 for a board 128 high.
					slideTo(-ADboard.this.getHeight() * 0.5f);
				}
				return true;
			}
		};
		noButton.setColor(0.2f, 0.7f, 0.3f);
		addWord(noButton, "NO");
		hud.registerTouchArea(noButton);
		attachChild(noButton);
	}

	public void show() {
		// A centre at half the height puts the board's bottom edge on y 0, e.g. y 64 for a height
		// of 128.
		slideTo(getHeight() * 0.5f);
	}

	private void slideTo(float pY) {
		// Clearing first stops an earlier slide from pulling against this one when a button is
		// pressed mid-move; the new 0.3 s move starts from wherever the board is now.
		clearEntityModifiers();
		registerEntityModifier(new MoveModifier(0.3f, getX(), getY(), getX(), pY));
	}

	private void addWord(Rectangle pButton, String pWord) {
		// The text is centred in the button, and its capacity is exactly the word's length.
		pButton.attachChild(new Text(pButton.getWidth() * 0.5f, pButton.getHeight() * 0.5f,
				ResourcesManager.getInstance().font, pWord, pWord.length(), mVertexBufferObjectManager));
	}
}
