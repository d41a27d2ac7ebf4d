/*
 * Draws a small panel showing the plug-in's kill counter and whether it is banking, sized to its
 * widest line.
 */
package gg.normetro.scurrius.overlay;

import com.google.inject.Inject;

import gg.normetro.scurrius.SquireScurrius;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import net.runelite.client.ui.overlay.Overlay;

public class SquireScurriusBox extends Overlay
{
	private final SquireScurrius plugin;

	@Inject
	public SquireScurriusBox(SquireScurrius plugin)
	{
		this.plugin = plugin;
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		String[] lines = {"Kills: " + plugin.getCounter(), "Banking: " + (plugin.isBanking() ? "yes" : "no")};
		FontMetrics metrics = graphics.getFontMetrics();
		int width = 0;
		for (String line : lines)
		{
			width = Math.max(width, metrics.stringWidth(line));
		}
		Dimension size = new Dimension(width + 10, lines.length * metrics.getHeight() + 10);
		graphics.setColor(new Color(0, 0, 0, 150));
		graphics.fillRect(0, 0, size.width, size.height);
		graphics.setColor(Color.WHITE);
		for (int i = 0; i < lines.length; i++)
		{
			// Each baseline sits one ascent below the top padding and one line height below the
			// line before it.
			graphics.drawString(lines[i], 5, 5 + metrics.getAscent() + i * metrics.getHeight());
		}
		return size;
	}
}
