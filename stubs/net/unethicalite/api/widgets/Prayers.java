// Stand-in for the game client: prayer points and prayers.
package net.unethicalite.api.widgets;

import java.util.Arrays;
import java.util.List;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;

public class Prayers
{
	public static int getPoints()
	{
		return Skills.getBoostedLevel(Skill.PRAYER);
	}

	/** The best offensive prayers for the player's Prayer level. */
	public static List<Prayer> getOffensive()
	{
		if (Skills.getLevel(Skill.PRAYER) >= 70)
		{
			return Arrays.asList(Prayer.PIETY);
		}
		return Arrays.asList(Prayer.INCREDIBLE_REFLEXES, Prayer.ULTIMATE_STRENGTH, Prayer.STEEL_SKIN);
	}
}
