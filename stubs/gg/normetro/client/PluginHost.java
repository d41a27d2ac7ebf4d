// Stand-in for the game client: the part that loads a plug-in as the client does, with one Guice injector
// for the client's services and the plug-in as its own module, and drives it one game tick at a time.
package gg.normetro.client;

import com.google.inject.Guice;
import com.google.inject.Injector;
import gg.normetro.client.plugins.SquirePlugin;
import java.util.ArrayList;
import java.util.List;
import net.runelite.api.Client;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

public class PluginHost
{
	public final Client client;
	public final ConfigManager configManager = new ConfigManager();
	public final EventBus eventBus = new EventBus();
	public final OverlayManager overlayManager = new OverlayManager();

	public PluginHost(Client client)
	{
		this.client = client;
		Static.setClient(client);
	}

	public <T extends SquirePlugin> T load(Class<T> type)
	{
		T plugin;
		try
		{
			plugin = type.getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
		Injector services = Guice.createInjector(binder ->
		{
			binder.bind(Client.class).toInstance(client);
			binder.bind(ConfigManager.class).toInstance(configManager);
			binder.bind(EventBus.class).toInstance(eventBus);
			binder.bind(OverlayManager.class).toInstance(overlayManager);
		});
		services.createChildInjector(binder -> binder.bind(type).toInstance(plugin), plugin);
		return plugin;
	}

	/** One game tick: the world moves on, then the tick is posted; returns the actions taken in it. */
	public List<String> tick()
	{
		int before = client.actions.size();
		client.tick();
		eventBus.post(new GameTick());
		return new ArrayList<>(client.actions.subList(before, client.actions.size()));
	}
}
