// Stand-in for the game client: casting a spell, which then waits for its target.
package net.unethicalite.api.magic;

import net.runelite.api.Client;
import net.unethicalite.client.Static;

public class Magic
{
	public static void cast(SpellBook.Standard spell)
	{
		Client client = Static.getClient();
		client.selectedSpell = spell;
		client.record("cast " + spell);
	}
}
