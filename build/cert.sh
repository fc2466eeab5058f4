#!/usr/bin/env bash
# Makes the shop server stand-in's TLS key and certificate (target/shop-server.p12, with a SAN for every
# host name in stubs/hosts and IP:127.0.0.1) and a trust store holding that certificate
# (target/truststore.p12); both with password changeit. Does nothing when both exist.
set -euo pipefail
cd "$(dirname "$0")/.."
KEYS=target/shop-server.p12
TRUST=target/truststore.p12
PASS=changeit
if [ -f $KEYS ] && [ -f $TRUST ]; then exit 0; fi
mkdir -p target
rm -f $KEYS $TRUST target/shop-server.cer
san=IP:127.0.0.1
for host in $(awk '!/^#/ && NF > 1 { for (i = 2; i <= NF; i++) print $i }' stubs/hosts); do
  san="$san,DNS:$host"
done
keytool -genkeypair -alias shop-server -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=test.shop.example, O=MaiduMall shop server stand-in" -ext "SAN=$san" \
  -storetype PKCS12 -keystore $KEYS -storepass $PASS -keypass $PASS -noprompt
keytool -exportcert -alias shop-server -keystore $KEYS -storepass $PASS -file target/shop-server.cer
keytool -importcert -alias shop-server -file target/shop-server.cer -noprompt \
  -storetype PKCS12 -keystore $TRUST -storepass $PASS
