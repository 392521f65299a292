package gui.ibs;

/**
 * Inserting a constant shifts the ordinal of every later one, including Null. This matters
 * wherever ordinals are stored or compared.
 */
public enum ShapeEnum {
    RoundRectangle,
    Rectangle,
    Circle,
    Triangle,
    Rhomboid,//平行四边形
    Rhombus,//菱形
    Pentagon,//五边形
    Hexagon,//六边形
    Heptagon,//七边形
    Octagon,//八边形
    Trapezoid,//梯形
    Arrow,//箭头
    DovetailArrow,//燕尾箭头
    Brace,//大括号
    SquareBracket,//中括号
    Straight,//直线
    PolylineOne,//波浪线1
    PolylineTwo,//波浪线2
    Curve,//曲线
    Bezier,
    L_ParallelLine,  //平行线
    R_ParallelLine, //平行线
    L_ParallelCurve, //平行曲线图标
    R_ParallelCurve,//平行曲线图标
    Cylinder,//柱形
    Null,
    
}
