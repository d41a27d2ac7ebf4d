// Stand-in for the game client: a setting that names one of the user's saved setups, and holds it.
package net.runelite.client.plugins.squire;

public class SetupSelection
{
	public static final SetupSelection NONE = new SetupSelection(null, null);

	private final String selected;
	private final Object setup;

	public SetupSelection(String selected, Object setup)
	{
		this.selected = selected;
		this.setup = setup;
	}

	public String getSelected()
	{
		return selected;
	}

	/** The selected setup, or null when none of that type is selected. */
	public <T> T selected(Class<T> type)
	{
		return type.isInstance(setup) ? type.cast(setup) : null;
	}
}
