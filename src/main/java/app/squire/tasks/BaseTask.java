package app.squire.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.scurrius.SquireScurrius;
import gg.normetro.scurrius.SquireScurriusConfig;

import net.runelite.api.Client;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.entities.Players;

public abstract class BaseTask extends Task
{
	@Inject
	protected SquireScurriusConfig config;
	@Inject
	protected SquireScurrius scurrius;
	@Inject
	protected Client client;

	@Override
	public boolean run()
	{
		if (!scurrius.isBanking())
		{
			return false;
		}

		return execute();
	}

	protected abstract boolean execute();

	protected BankLoadout getBankLoadout()
	{
		return config.bankLoadout().selected(BankLoadout.class);
	}

	protected boolean isNearBank()
	{
		return isInRegion(config.bank().getRegionId())
				&& isLess(Players.getLocal().distanceTo(config.bank().getLocation()), 14);
	}

	public boolean isInRegion(int regionID)
	{
		return isEqual(getRegionId(), regionID);
	}
	protected boolean isInValidArea()
	{
		return client.isInInstancedRegion() || ScurriusConstants.arenaArea.contains(Players.getLocal());
	}
	public int getRegionId()
	{
		WorldPoint worldPoint = client.getLocalPlayer().getWorldLocation();
		LocalPoint localPoint = client.getLocalPlayer().getLocalLocation();
		return client.isInInstancedRegion() ? WorldPoint.fromLocalInstance(client, localPoint).getRegionID() : worldPoint.getRegionID();
	}

	private static boolean isEqual(int i, int j) {
		return i == j;
	}

	private static boolean isLess(int i, int j) {
		return i < j;
	}

}
