/*
 * Owns the sprites and texts of one quest. update recomputes their positions and visibility from
 * x, y and the three flags, so callers set the flags and then call update.
 */
package com.alvalio.android.F3.iwlutid.object;

import com.alvalio.android.F3.iwlutid.res.CFont;
import com.alvalio.android.F3.iwlutid.res.CRes;
import com.alvalio.android.F3.iwlutid.tools.QChangeableText;
import com.alvalio.android.F3.iwlutid.tools.myAnimatedSprite;

/**
 * One quest as the quest board shows it: its tile at (x, y), a check mark while it is done and
 * not yet claimed, and, while it is selected, its description, reward and the claim button in
 * the text panel.
 */
public class Quest {
	public float x, y;
	public int cost;
	public boolean isDone = false;
	public boolean isArchive = false;
	public boolean isTouch = false;
	public myAnimatedSprite img, isdone, button;
	public QChangeableText txtcost, txtdes;

	public Quest(int index, int cost, String des) {
		this.cost = cost;
		img = new myAnimatedSprite(0, 0,
				CRes.getTiledTextureRegion(CRes.IMG_QUEST).clone());
		// The tile index picks this quest's picture from the six tiles of the quest image.
		img.setCurrentTileIndex(index);
		isdone = new myAnimatedSprite(0, 0,
				CRes.getTiledTextureRegion(CRes.IMG_QUEST_DONE).clone());
		// The button and texts use fixed panel positions shared by every quest; only the selected
		// quest (isTouch) shows them.
		button = new myAnimatedSprite(540, 310,
				CRes.getTiledTextureRegion(CRes.IMG_QUEST_BT).clone());
		txtdes = new QChangeableText(450, 150,
				CFont.font[CFont.FONT_TEXT_MESS], des);
		txtcost = new QChangeableText(450, 220,
				CFont.font[CFont.FONT_TEXT_MESS], "Thưởng: " + cost + " bạc");
	}

	public void update() {
		img.setPosition(x, y);
		// The check mark sits 70 pixels to the right of the tile.
		isdone.setPosition(x + 70, y);
		isdone.setVisible(isDone && !isArchive);
		txtdes.setVisible(isTouch);
		txtcost.setVisible(isTouch);
		// The claim button shows only for the selected quest when it is done and not yet claimed.
		button.setVisible(isTouch && isDone && !isArchive);
	}
}
