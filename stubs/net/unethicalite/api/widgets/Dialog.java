// Stand-in for the game client: the dialog box and its options.
package net.unethicalite.api.widgets;

import net.runelite.api.Client;
import net.unethicalite.client.Static;

public class Dialog
{
	public static boolean isViewingOptions()
	{
		return !Static.getClient().dialogOptions.isEmpty();
	}

	/** Chooses the option; a dialog that has it closes. */
	public static void chooseOption(String option)
	{
		Client client = Static.getClient();
		client.record("choose option " + option);
		if (client.dialogOptions.contains(option))
		{
			client.dialogOptions.clear();
		}
	}
}
