/*
 * Converts packed colors from one color space to another. The constructor derives a single 3x3
 * matrix once. transformColor then linearizes each channel with the source EOTF, applies that
 * matrix, re-encodes with the destination OETF and packs the result with alpha unchanged.
 */
package valvovia;

public final class ColorSpaceTransform extends ColorTransformBase {

  public final ColorSpaceInfo source;
  public final ColorSpaceInfo destination;
  public final float[] transform;

  public ColorSpaceTransform(ColorSpaceInfo source, ColorSpaceInfo destination) {
    super(destination, source, destination, null);
    this.source = source;
    this.destination = destination;

    float[] XYZmatrix = new float[]{0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f};
    float[] rgbToSrc;

    Illuminant srcIlluminant = source.illuminant;
    float[] srcWhitePoint = source.whitePoint;
    Illuminant dstIlluminant = destination.illuminant;
    float[] dstInverseMatrix = destination.inverseMatrix;
    // When both illuminants match, the matrix is destination.inverseMatrix times
    // source.whitePoint, with no adaptation step.
    if (MatrixUtils.sameIlluminant(srcIlluminant, dstIlluminant)) {
      rgbToSrc = MatrixUtils.multiply(dstInverseMatrix, srcWhitePoint);
    } else {
      float[] srcIllumVector = srcIlluminant.toXyz();
      float[] dstIllumVector = dstIlluminant.toXyz();
      Illuminant bradford = ComposeHelpers5.illuminantD50;
      // Otherwise each side whose illuminant is not ComposeHelpers5.illuminantD50 is first adapted
      // with chromaticAdaptation, using the fixed matrix and fixed white vector above. The adapted
      // destination product is inverted again so the final multiply keeps the same shape.
      if (!MatrixUtils.sameIlluminant(srcIlluminant, bradford)) {
        srcWhitePoint = MatrixUtils.multiply(MatrixUtils.chromaticAdaptation(XYZmatrix, srcIllumVector, new float[]{0.964212f, 1.0f, 0.825188f}), srcWhitePoint);
      }
      if (!MatrixUtils.sameIlluminant(dstIlluminant, bradford)) {
        dstInverseMatrix = MatrixUtils.invert(MatrixUtils.multiply(MatrixUtils.chromaticAdaptation(XYZmatrix, dstIllumVector, new float[]{0.964212f, 1.0f, 0.825188f}), destination.whitePoint));
      }
      rgbToSrc = MatrixUtils.multiply(dstInverseMatrix, srcWhitePoint);
    }
    transform = rgbToSrc;
  }

  @Override
  public final long transformColor(long color) {
    float r = ColorAlpha.red(color);
    float g = ColorAlpha.green(color);
    float b = ColorAlpha.blue(color);
    float a = ColorAlpha.alpha(color);
    float linearR = (float) source.eotf.apply(r);
    float linearG = (float) source.eotf.apply(g);
    float linearB = (float) source.eotf.apply(b);
    // transform is read column-major: red output uses elements 0, 3 and 6, green uses 1, 4 and 7,
    // and blue uses 2, 5 and 8, so the index is row plus three times column.
    float transformedR = transform[0] * linearR + transform[3] * linearG + transform[6] * linearB;
    float transformedG = transform[1] * linearR + transform[4] * linearG + transform[7] * linearB;
    float transformedB = transform[2] * linearR + transform[5] * linearG + transform[8] * linearB;
    return Delay.pack((float) destination.oetf.apply(transformedR), (float) destination.oetf.apply(transformedG), (float) destination.oetf.apply(transformedB), a, destination);
  }
}
