#!/bin/bash
# Android resources + AAR classes for the Maven build; run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin copied every AAR (transitive and test ones too) to target/aars.
set -euo pipefail
shopt -s nullglob
T=target
rm -rf $T/aar $T/res $T/classes $T/generated-sources/r   # no stale classes from older AARs
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S=() P=(com.google.android.material)   # material's R (all ids of the table) without the material AAR
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  unzip -qo "$d/classes.jar" -d $T/classes          # AAR classes on the compile and test class paths
  for j in "$d"/libs/*.jar; do unzip -qo "$j" -d $T/classes; done
  if [ -d "$d/res" ]; then                          # aapt1 lacks aapt2's <id name=".."/> shorthand
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    S+=(-S "$d/res")
  fi
  P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# aapt1 aborts ("First type is not attr!") unless attr is type 0x01, while the hand-written R has
# anim=0x7f01/attr=0x7f03: pin with 01 and 03 exchanged, then swap them back in the linked output.
cp -r src/main/res $T/res
sed -i -E 's/"0x7f01/"0x7fXX/; s/"0x7f03/"0x7f01/; s/"0x7fXX/"0x7f03/' $T/res/values/public.xml
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S $T/res "${S[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -F $T/aapt.ap_ -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${P[*]}")"
# aapt1 refuses non-ASCII asset file names (the law files have Cyrillic ones): jar adds the assets
jar --update --no-manifest --file $T/aapt.ap_ -C src/main assets
rm $T/generated-sources/r/calrizo/tj/R.java       # the app compiles against its hand-written calrizo.TJ.R
java tools/ResTypeSwap.java 01 03 $T/aapt.ap_ $T/resources.ap_ $T/generated-sources/r
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$T/resources.ap_" \
  "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
