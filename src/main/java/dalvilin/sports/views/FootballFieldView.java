/*
 * Draws a horizontal football field: team-colored end zones at both ends, yard lines, an arrow at
 * the ball spot pointing in the direction the team in possession is moving, and an outline.
 * setGame supplies the game data and team colors, and setStrokeColor sets the line color; both
 * request a redraw. onDraw recomputes every position from the current view size each time it runs.
 */
package dalvilin.sports.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.view.View;

import dalvilin.sportsdata.model.Game;

public class FootballFieldView extends View
{
    private ShapeDrawable awayTeam;
    private ShapeDrawable homeTeam;
    private ShapeDrawable container;
    private ShapeDrawable scaleLine;
    private Paint ballSpotPaint;
    private Path ballSpotPath;
    private Game game;

    private static final int strokeWidth = 4;

    public FootballFieldView(Context context)
    {
        super(context);
        initDrawables();
    }

    public FootballFieldView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        initDrawables();
    }

    private void initDrawables()
    {
        container = new ShapeDrawable(new RectShape());
        container.getPaint().setStrokeWidth(strokeWidth);
        container.getPaint().setStyle(Paint.Style.STROKE);

        awayTeam = new ShapeDrawable(new RectShape());
        homeTeam = new ShapeDrawable(new RectShape());
        scaleLine = new ShapeDrawable(new RectShape());
        ballSpotPaint = new Paint();
        ballSpotPath = new Path();

        ballSpotPaint.setStyle(Paint.Style.STROKE);
        ballSpotPaint.setStrokeWidth(8);
    }

    public void setStrokeColor(int color)
    {
        container.getPaint().setColor(color);
        scaleLine.getPaint().setColor(color);
        ballSpotPaint.setColor(color);
        invalidate();
    }

    /**
     * game must not be null, because its colors are read immediately.
     */
    public void setGame(Game game)
    {
        this.game = game;

        // When the alpha byte is nonzero, subtracting 0x01000000 lowers it by one; for example,
        // 0xFF336699 becomes 0xFE336699.
        awayTeam.getPaint().setColor(game.AwayTeamColor - 0x01000000);
        homeTeam.getPaint().setColor(game.HomeTeamColor - 0x01000000);

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // The width is split into twelve equal units: an end zone at each side and ten segments
        // between. Each end zone gets half of what is left after ten truncated units. For example,
        // width 1200 gives units of 100 and end zones of 100, while width 1205 gives units of
        // 100.4, ten truncated units of 100 and end zones of 102.
        float endzoneWidth = width / 12f;
        int awayTeamWidth = (width - (((int)endzoneWidth) * 10)) / 2;

        // away team view
        awayTeam.setBounds(0, 0, awayTeamWidth, height);
        // home team view
        homeTeam.setBounds(width - awayTeamWidth, 0, width, height);
        awayTeam.draw(canvas);
        homeTeam.draw(canvas);

        // yard lines; the 50 yard line spans the full height
        for(int i = 2; i <= 10; i++)
        {
            // Lines run from unit 2 to unit 10, at x = 200 to 1000 for units of 100. Each line is
            // 4 pixels wide, centered on its x.
            if(i == 6)
            {
                scaleLine.setBounds((int)(i * endzoneWidth) - 2, 0, (int)(i * endzoneWidth) + 2, height);
                scaleLine.draw(canvas);
            }
            else
            {
                scaleLine.setBounds((int)(i * endzoneWidth) - 2, 0, (int)(i * endzoneWidth) + 2, height / 5);
                scaleLine.draw(canvas);
                scaleLine.setBounds((int)(i * endzoneWidth) - 2, (height / 5) * 4, (int)(i * endzoneWidth) + 2, height);
                scaleLine.draw(canvas);
            }
        }

        // The arrow needs possession, a field side and a positive yard. A yard of 0 or any missing
        // value leaves just the field.
        if(game != null && game.Possession != null && game.BallSpotField != null && game.BallSpotYard > 0)
        {
            ballSpotPath.reset();

            float awayEndZoneXStart = 0f;

            // This is the width between the two end zones, where the spot is measured from the
            // left end zone's inner edge.
            float playfieldWidth = width - (awayTeamWidth * 2);

            // Yard 50 is midfield regardless of side. On side A the yard counts from the left, on
            // side H from the right: with a 1000-wide field, A 30 gives 300 and H 30 gives 700.
            // Any other side keeps 0, which puts the spot at the left goal line.
            if(game.BallSpotYard == 50)
            {
                awayEndZoneXStart = playfieldWidth / 2.0f;
            }

            else if(game.BallSpotField.equals("A"))
            {
                awayEndZoneXStart = ((float)game.BallSpotYard / (float)100) * playfieldWidth;
            }

            else if(game.BallSpotField.equals("H"))
            {
                awayEndZoneXStart = ((float)(100 - game.BallSpotYard) / (float)100) * playfieldWidth;
            }

            float arrowSpacer = endzoneWidth / 3.0f;
            // height / 3 is integer division. The wings span from one third to two thirds of the
            // height, with the tip at half height.
            float arrowY = height / 3;

            // Adding endzoneWidth moves from field coordinates into view coordinates, so A 30
            // lands at x = 400. Possession A draws a chevron with its tip at the spot and its
            // wings to the left, so it points right; H mirrors it to point left. Any other value
            // leaves the reset path empty.
            if(game.Possession.equals("A"))
            {
                ballSpotPath.moveTo((awayEndZoneXStart + endzoneWidth) - arrowSpacer, arrowY);
                ballSpotPath.lineTo((awayEndZoneXStart + endzoneWidth), height / 2);
                ballSpotPath.lineTo((awayEndZoneXStart + endzoneWidth) - arrowSpacer, height - arrowY);
            }

            else if(game.Possession.equals("H"))
            {
                ballSpotPath.moveTo((awayEndZoneXStart + endzoneWidth) + arrowSpacer, arrowY);
                ballSpotPath.lineTo((awayEndZoneXStart + endzoneWidth), height / 2);
                ballSpotPath.lineTo((awayEndZoneXStart + endzoneWidth) + arrowSpacer, height - arrowY);
            }

            canvas.drawPath(ballSpotPath, ballSpotPaint);
        }

        // Drawn last so the outline sits on top of the end zones and lines.
        container.setBounds(0, 0, width, height);
        container.draw(canvas);
    }
}
