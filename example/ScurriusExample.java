/*
 * Runs the plug-in once outside any test. It builds a world with the player beside a three-tile
 * boss and a rockfall on the player's own tile, and lets the host load and start the plug-in. It
 * then ticks three times, printing the recorded actions, paints every registered overlay into an
 * image file and stops the plug-in.
 */
import app.squire.tasks.ScurriusConstants;
import app.squire.tasks.ScurriusTask;
import gg.normetro.client.PluginHost;
import gg.normetro.scurrius.SquireScurrius;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import javax.imageio.ImageIO;
import net.runelite.api.Client;
import net.runelite.api.GraphicsObject;
import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.Overlay;

/** Does the client's part: loads the plug-in, starts it, ticks it over a small world and prints what it did. */
public class ScurriusExample
{
	public static void main(String[] args) throws Exception
	{
		WorldPoint start = new WorldPoint(3298, 9862, 0);
		Client client = new Client(start);
		client.levels.put(Skill.HITPOINTS, 70);
		// The boss goes by the name that the task code holds.
		Field names = ScurriusTask.class.getDeclaredField("decryptedStrings");
		names.setAccessible(true);
		// The field is static, so get(null) reads it without an instance.
		NPC boss = new NPC(((String[]) names.get(null))[0], new WorldPoint(3297, 9866, 0));
		boss.size = 3;
		client.npcs.add(boss);
		client.graphicsObjects.add(new GraphicsObject(ScurriusConstants.rockfallGraphicId, start));

		PluginHost host = new PluginHost(client);
		SquireScurrius plugin = host.load(SquireScurrius.class);
		plugin.start();
		for (int tick = 1; tick <= 3; tick++)
		{
			// The world steps before the tick is posted, so the printed location shows the move
			// towards the destination set in the previous tick.
			System.out.println("tick " + tick + ": " + host.tick() + ", player at " + client.getLocalPlayer().getWorldLocation());
		}

		// The 3 by 3 boss area adds nine points for an overlay to draw.
		plugin.addArea(boss.getWorldArea());
		BufferedImage image = new BufferedImage(client.canvasWidth, client.canvasHeight, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		graphics.setColor(Color.DARK_GRAY);
		graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
		for (Overlay overlay : host.overlayManager.getOverlays())
		{
			overlay.render(graphics);
		}
		graphics.dispose();
		File file = new File("target/overlays.png");
		// ImageIO.write does not create folders, so the target folder is made here when it is
		// missing.
		file.getParentFile().mkdirs();
		ImageIO.write(image, "png", file);
		System.out.println("overlays drawn to " + file);
		plugin.stop();
		System.out.println("stopped, overlays left: " + host.overlayManager.getOverlays().size());
	}
}
