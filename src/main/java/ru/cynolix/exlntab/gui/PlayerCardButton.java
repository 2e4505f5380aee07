package ru.cynolix.exlntab.gui;

import net.minecraft.util.ResourceLocation;

import ru.cynolix.exlntab.render.DrawUtil;

/**
 * Clickable image. While hidden it draws nothing, never counts as hovered and ignores clicks.
 */
public class PlayerCardButton
{
    private float x, y, width, height;
    private String text;
    private ResourceLocation texture;
    private Runnable onClickAction;
    private boolean hovered;
    private boolean visible = true; // Видимость кнопки

    public PlayerCardButton(float x, float y, float width, float height, String text, ResourceLocation texture, Runnable onClick)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.text = text;
        this.texture = texture;
        this.onClickAction = onClick;
    }

    public void draw(float alpha)
    {
        if (!visible) return; // Не рисуем, если невидима

        // Hover is shown only by scaling alpha. At alpha 0.5 it draws at 0.6 hovered and 0.4
        // otherwise, and at alpha 1 the hovered value exceeds 1.
        if (hovered)
        {
            DrawUtil.drawImage(x, y, width, height, texture, alpha * 1.2f);
        }
        else
        {
            DrawUtil.drawImage(x, y, width, height, texture, alpha * 0.8f);
        }
    }

    public void update(int mouseX, int mouseY)
    {
        // Кнопка обновляет hovered только если она видима
        if (!visible)
        {
            hovered = false;
            return;
        }
        hovered = isMouseOver(mouseX, mouseY);
    }

    public boolean isMouseOver(int mouseX, int mouseY)
    {
        if (!visible) return false; // Невидимая не реагирует на наведение

        // All edges are inclusive. A button at x 10 with width 20 accepts mouseX from 10 through
        // 30.
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    public boolean mouseClicked(int mouseX, int mouseY)
    {
        if (!visible) return false; // Невидимая не реагирует на клик

        if (isMouseOver(mouseX, mouseY))
        {
            if (onClickAction != null)
                onClickAction.run();
            // Returns true even without an action, so a click over a visible button is still
            // consumed.
            return true;
        }
        return false;
    }

    // Метод setVisible для управления видимостью
    public void setVisible(boolean visible)
    {
        this.visible = visible;
        // При изменении видимости, можно сразу сбрасывать hovered,
        // чтобы не оставался hover после скрытия.
        if (!visible) {
            hovered = false;
        }
    }

    public boolean isVisible() {
        return visible;
    }
}
