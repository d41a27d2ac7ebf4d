package app.squire.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.scurrius.SquireScurrius;
import gg.normetro.scurrius.SquireScurriusConfig;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Dodging Rockfall", priority = 5000, blocking = true)
public class DodgeRockfallTask extends ScurriusTask
{
	private boolean dodging = false;

	@Inject
	protected DodgeRockfallTask(SquireScurrius scurrius, SquireScurriusConfig config, ScurriusEventHandler eventHandler,
	                            Client client)
	{
		super(scurrius, config, eventHandler, client);
	}

	@Override
	public boolean doTask()
	{
		if (!hasGraphicAt(localPlayer.getWorldLocation()))
		{
			return false;
		}
		WorldPoint point = getSafeTile(true);
		if (point == null)
		{
			point = getSafeTile(false);
		}
		if (point == null)
		{
			return false;
		}
		Movement.setDestination(point);
		return true;
	}
}
