/*
 * Renders a stacked bar graph field as a Compose view inside the classic view tree.
 * StackedBarGraph reads the field's graph JSON once and passes it through a registered JSONObject
 * deserializer when one exists. It then builds StackedBarGraphData, and Content draws BarGraph
 * only when that data was produced. BarGraph draws axes, optional y labels and grid lines on a
 * Canvas and collects grid x positions into a list shared through the companion. It then draws
 * each column's in-bed and asleep segments and clears the list. When column names are shown, a Row
 * spaces the x labels evenly, each with its own TalkBack text.
 */
package com.gardafen.members.sdk.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.stackedbargraph.StackedBarGraphData
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import com.gardafen.members.sdk.utils.json.JsonDeserializableContainer
import org.json.JSONObject
import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.ui.NumberUtils
import com.gardafen.members.sdk.views.StackedBarGraph.Companion.xAxisGridPosition

/**
 * A field type we use to display bar graphs
 */
@SuppressLint("ViewConstructor")
public class StackedBarGraph(context: Context, field: Field) : AbstractComposeView(context) {
    private val field: Field

    /**
     * Computed on first access and then kept; it stays null when the looked-up object is not a
     * JSONObject.
     */
    private val graphData: StackedBarGraphData? by lazy {
        val graphObj = Misc.fieldDataObject(field, GRAPH_DATA)
        (graphObj as? JSONObject)?.let {
            // A missing JSONObject deserializer is logged and treated as absent rather than
            // rethrown, so parsing falls back to the raw object.
            val jsonDeserializer = runCatching {
                (JsonDeserializableContainer.jsonDeserializableMap[JSONObject::class] as JsonDeserializable<JSONObject>?)
                    ?: throw IllegalStateException(
                        "No [${JsonDeserializable::class.simpleName}] found for class ${JSONObject::class}. " +
                                "It should be added manually to ${JsonDeserializableContainer::class.qualifiedName}.jsonDeserializableMap"
                    )
            }.onFailure {
                Logger.TDLogE(JsonDeserializableContainer, it.message)
            }.getOrNull()

            // Uses the raw JSON when there is no deserializer or it returns null.
            val modelJson = jsonDeserializer?.fromJsonOrNull(it) ?: it
            (modelJson as JSONObject?)?.let { StackedBarGraphData.Factory.fromJson(it) }
        }
    }

    @Composable
    public override fun Content() {
        // Nothing is composed when the data could not be built.
        graphData?.also {
            BarGraph(graphData = it)
        }
    }

    init {
        this.field = field
        field.view = this
    }

    public companion object {
        public const val GRAPH_DATA: String = "graph"
        public const val TYPE: String = "barGraph"
        public const val BAR_BACKGROUND_COLOR: String = "0xEFF1F1"
        public const val BAR_SPACER_HEIGHT: Float = 5f
        /**
         * Returns the same mutable list instance on every access, so BarGraph's adds and clear act
         * on one list shared by every graph.
         */
        public val xAxisGridPosition: MutableList<Float>
            get() {
                return StackedBarGraph.xAxisGridPositions
            }

        public fun create(
            context: ActivityBase, root: ViewGroup, field: Field,
            position: Int,
        ): Boolean {
            val view = StackedBarGraph(context, field)
            // The result of addFieldWithParams is what create reports; layout params are applied
            // again only for ConstraintLayout roots.
            val fieldAdded = UIFactory.Helpers.addFieldWithParams(context, root, position, view, field)
            if (root is ConstraintLayout) {
                UIFactory.Helpers.applyFieldLayoutParams(context, field)
            }
            return fieldAdded
        }

        /**
         * Starts empty; BarGraph refills it with the x positions of the grid lines on every draw.
         */
        private val xAxisGridPositions: MutableList<Float> = mutableListOf<Float>()
    }
}

@Composable
fun BarGraph(graphData: StackedBarGraphData) {
    // Column names and grid default to shown, and a graph without a column count is treated as one
    // column.
    val mShowColumnName = graphData.showColumnName ?: true
    val numberOfColumns = graphData.numberOfColumns ?: 1
    val mShowGrid = graphData.showGrid ?: true

    // Bar heights scale against labelMax, so a value of 50 with the default 100 fills half the
    // plot height.
    val labelMax = graphData.label?.labelMax ?: 100
    // Zero means no step count was given, and the label block then derives the row count from the
    // number of label values.
    val lineStep = graphData.label?.steps ?: 0
    val padding = 32.dp

    // Right alignment makes each y label end at the x position it is drawn at, just left of the
    // axis.
    val paint = Paint().apply {
        textAlign = Paint.Align.RIGHT
        textSize = NumberUtils.dpToPx(12).toFloat()
        color = Color.Gray.toArgb()
    }

    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(padding)
    ) {
        // The y axis appears only when label data exists, while the x axis is always drawn.
        if (graphData.label != null) {
            drawLine(
            color = Color.Black,
            start = Offset(0f, 0f),
            end = Offset(0f, size.height)
        )
        }
        drawLine(
            color = Color.Black,
            start = Offset(0f, size.height),
            end = Offset(size.width, size.height)
        )

        //Label
        graphData.label?.run {
            // Without steps the values are spread evenly from top to bottom.
            val rowCount = if (lineStep > 0) lineStep else ((labelValues?.size ?: 1) - 1).coerceAtLeast(1)
            // Reversed so the last label sits at the top. With no steps and 5 values, rowCount is
            // 4, and on a 400 px tall plot index 2 lands at y 200. Its text is drawn 10 px left of
            // the axis and 15 px below the line.
            labelValues?.reversed()?.forEachIndexed { index, s ->
                val space = (size.height * index) / rowCount
                if (mShowGrid) drawLine(Color.Gray, Offset(0f, space), Offset(size.width, space))
                drawContext.canvas.nativeCanvas.run {
                    drawText(
                        s,
                        -10f,
                        space + 15f,
                        paint
                    )
                }
            }
        }

        // Index 0 is the y axis position, so the first column starts at the left edge.
        xAxisGridPosition.add(0f)
        graphData.defaultXAxisLabels?.let { labels ->
            for (i in labels.indices) {
                // Grid lines fall at multiples of width / numberOfColumns; with width 600 and 3
                // columns they sit at 200, 400 and 600.
                val x = (size.width * (i + 1)) / numberOfColumns
                //X Axis Grid
                if (mShowGrid) drawLine(Color.Gray, Offset(x, size.height), Offset(x, 0f))
                xAxisGridPosition.add(x)
            }
        }

        graphData.columns?.let { columns ->
            //Graph
            columns.forEachIndexed { index, column ->

                //Bar width and padding in pixels
                val barWidth = if (xAxisGridPosition.size > 1) {
                    (xAxisGridPosition[1] - xAxisGridPosition[0]) * 3 / 4
                } else 0f
                // The bar is three quarters of the first grid spacing and the padding a sixth of
                // the bar. With spacing 200 that gives 150 px and 25 px, centering the bar in its
                // slot. With fewer than two positions the width is 0.
                val barPadding = barWidth / 6

                //In bed column
                var mInBedValue = size.height * (column.inBedValue / labelMax.toFloat())
                var mAsleepValue = size.height * (column.asleepValue / labelMax.toFloat())
                // Values above labelMax are capped at the plot height, so bars never rise past the
                // top.
                if (mInBedValue > size.height) mInBedValue = size.height
                if (mAsleepValue > size.height) mAsleepValue = size.height
                // Each column starts at its own grid line; columns without one are not drawn.
                val xStart = (xAxisGridPosition.getOrNull(index) ?: return@forEachIndexed) + barPadding
                val roundedSize = 10f
                val radius = CornerRadius(roundedSize)
                val roundedMax = 5f

                // The in-bed segment covers only the part above the asleep segment. With height
                // 400, labelMax 100, in-bed 80 and asleep 50, it spans 320 - 200 = 120 px.
                val inBedHeight = mInBedValue - mAsleepValue
                // Segments taller than 5 px lose 5 px at the bottom, leaving that gap above the
                // asleep segment; the example above draws 115 px. Shorter segments keep their full
                // height.
                val heightToDraw = if (inBedHeight > roundedMax) roundedMax else 0f

                // Without labels each column gets a light background track over the full plot
                // height.
                if (graphData.label == null) {
                    drawRect(
                        color = Color(ColorUtils.colorFromHex("0xEFF1F1", 1)),
                        topLeft = Offset(xStart, 0f),
                        size = Size(barWidth, size.height)
                    )
                }

                // Only the top corners are rounded, with a 10 px radius.
                drawPath(
                    path = Path().apply {
                        //Top Left Top Right
                        addRoundRect(
                            RoundRect(
                                Rect(
                                    Offset(xStart, size.height - mInBedValue),
                                    Size(
                                        barWidth,
                                        (inBedHeight - heightToDraw)
                                    )
                                ),
                                topLeft = radius,
                                topRight = radius,
                                bottomLeft = CornerRadius.Zero,
                                bottomRight = CornerRadius.Zero
                            )
                        )
                    },
                    color = Color(ColorUtils.colorFromHex(column.inBedColor, 1))
                )

                //Asleep column
                drawRect(
                    color = Color(ColorUtils.colorFromHex(column.asleepColor, 1)),
                    topLeft = Offset(xStart, size.height - mAsleepValue),
                    size = Size(barWidth, mAsleepValue)
                )
            }
        }

        // Emptied after each draw, so the next draw rebuilds the positions from scratch, starting
        // by adding 0f.
        xAxisGridPosition.clear()
    }
   // SpaceAround with equal weights gives each label an equal share of the width, inside the same
   // side padding as the canvas.
   if (mShowColumnName)  {
       Row(
           modifier = Modifier
               .fillMaxSize()
               .padding(start = padding, end = padding, top = padding, bottom = 8.dp),
           horizontalArrangement = Arrangement.SpaceAround,
           verticalAlignment = Alignment.Bottom
       ) {
           // Each entry is destructured into the visible text and its spoken description.
           graphData.defaultXAxisLabels?.forEach { (label, textToTalkBack) ->
               DrawXLabel(value = label, textToTalkBack = textToTalkBack)
           }
       }
   }
}

@Composable
fun RowScope.DrawXLabel(value: String, textToTalkBack: String) {
    // Merging and then clearing semantics makes TalkBack read only textToTalkBack instead of the
    // visible text.
    Box(
        modifier = Modifier
            .semantics(mergeDescendants = true) {}
            .clearAndSetSemantics { contentDescription = textToTalkBack }
            .fillMaxHeight()
            .weight(1f)
    ) {
        Text(
            text = value,
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }
}
