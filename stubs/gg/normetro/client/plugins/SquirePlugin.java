// Stand-in for the game client: the plug-in framework's base class. It creates the tasks that tasks() names
// with the plug-in's injector and runs them each game tick, highest priority first.
package gg.normetro.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Module;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;

public abstract class SquirePlugin implements Module
{
	@Inject
	private Injector injector;
	@Inject
	private EventBus eventBus;
	private final List<Task> running = new ArrayList<>();
	private boolean started;
	private int sleepTicks;

	protected abstract Class<?>[] tasks();

	protected void onStart()
	{
	}

	protected void onStop()
	{
	}

	@Override
	public void configure(Binder binder)
	{
	}

	public void start()
	{
		running.clear();
		for (Class<?> type : tasks())
		{
			running.add((Task) injector.getInstance(type));
		}
		running.sort(Comparator.comparingInt((Task task) -> describe(task).priority()).reversed());
		sleepTicks = 0;
		started = true;
		eventBus.register(this);
		onStart();
	}

	public void stop()
	{
		if (!started)
		{
			return;
		}
		started = false;
		eventBus.unregister(this);
		onStop();
	}

	public void forceStop()
	{
		Log.info("Stopping " + getClass().getSimpleName());
		stop();
	}

	public boolean isStarted()
	{
		return started;
	}

	@Subscribe
	public void onGameTick(GameTick tick)
	{
		if (sleepTicks > 0)
		{
			sleepTicks--;
			return;
		}
		for (Task task : running)
		{
			if (!started)
			{
				return;
			}
			TaskDesc desc = describe(task);
			try
			{
				boolean acted = task.run();
				sleepTicks = Math.max(sleepTicks, task.takeSleep());
				if (acted && desc.blocking())
				{
					return;
				}
			}
			catch (RuntimeException e)
			{
				Log.error(desc.name() + " failed: " + e);
			}
		}
	}

	private static TaskDesc describe(Task task)
	{
		return task.getClass().getAnnotation(TaskDesc.class);
	}
}
