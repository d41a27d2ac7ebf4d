// Stand-in for the game client: spells.
package net.unethicalite.api.magic;

import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;

public class SpellBook
{
	public enum Standard
	{
		HIGH_LEVEL_ALCHEMY(55, "Nature rune");

		private final int level;
		private final String rune;

		Standard(int level, String rune)
		{
			this.level = level;
			this.rune = rune;
		}

		/** The Magic level is high enough and the rune is in the inventory. */
		public boolean canCast()
		{
			return Skills.getBoostedLevel(Skill.MAGIC) >= level && Inventory.getFirst(item -> rune.equals(item.getName())) != null;
		}
	}
}
