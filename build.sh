#!/bin/bash
set -e
C=node_modules/@capacitor/android/capacitor/src/main
B=build
npm i
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.3 -DoutputDirectory=$B
java -jar $B/ivy-2.5.3.jar -ivy ivy.xml -retrieve "$B/lib/[artifact]-[revision].[ext]"
N=com.getcapacitor.android
P=$N R=
for a in $B/lib/*.aar; do
  d=$B/aar/$(basename $a .aar)
  mkdir -p $d; unzip -qo $a -d $d
  if [ -d $d/res ]; then aapt2 compile --dir $d/res -o $d.zip; R="$R -R $d.zip"; fi
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt2 compile --dir $C/res -o $B/cap.zip
aapt2 link -o $B/app.apk -I $B/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets -A $C/assets $R -R $B/cap.zip --auto-add-overlay --java $B/gen --custom-package $N --extra-packages $P
CP=$(echo $B/lib/*.jar $B/aar/*/classes.jar | tr ' ' :)
javac -d $B/classes -cp $CP $(find $C/java src/main/java src/test/java $B/gen -name '*.java')
java -cp $B/classes:src/test/resources:$CP org.junit.runner.JUnitCore in.aldenor.app.MainActivityTest
