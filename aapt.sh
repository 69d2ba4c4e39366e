#!/bin/sh -e
# Called by Maven (generate-sources): AAR classes.jar -> target/classes, aapt -> R classes + resource apk.
rm -rf target/classes target/r; S= P=
for a in target/aar/*.aar; do
  d=${a%.aar}; rm -rf $d; unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d target/classes; done
  [ -d $d/res ] && S="$S -S $d/res" && find $d/res -path '*/values*.xml' | xargs -r sed -i 's/<id name=/<item type="id" name=/'
  [ -s $d/R.txt ] && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
mkdir -p target/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J target/r --extra-packages com.jalrevio.church_info:com.jalrevio.old:com.jalrevio.events:com.jalrevio.commons$P -F target/app.ap_
javac -nowarn -encoding UTF-8 -d target/classes $(find target/r -name R.java)
